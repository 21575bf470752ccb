/*
 * Paging factory that builds a filtered events data source from the calendar view model and the
 * current key each time paging asks for one.
 */
package app.paging.source;

import androidx.paging.DataSource;

import app.calendar3.CalendarViewModel;

/**
 * Factory to create data sources for paged lists.
 **/
public final class KeyedDataSourceFactory extends DataSource.Factory {
    public final CalendarViewModel source;
    /**
     * Read on each create call, so a changed key only affects sources made afterwards; a null key
     * is passed through as is.
     */
    public String key;

    public KeyedDataSourceFactory(CalendarViewModel source) {
        this.source = source;
    }

    @Override
    public final DataSource create() {
        return new FilteredEventsDataSource(source, key);
    }
}
