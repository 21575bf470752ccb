/*
 * Paging factory that returns a new unfiltered events data source over the calendar view model on
 * every create call.
 */
package app.paging.source;

import androidx.paging.DataSource;

import app.calendar3.CalendarViewModel;

@SuppressWarnings("WeakerAccess")
public final class SourceDataSourceFactory extends DataSource.Factory {

    public final CalendarViewModel source;

    public SourceDataSourceFactory(CalendarViewModel source) {
        this.source = source;
    }

    @Override
    public final DataSource create() {
        return new EventsDataSource(source);
    }
}
