package app.events.paging;

import androidx.paging.DataSource;

import app.calendar3.CalendarViewModel;
import app.paging.source.EventsDataSource;

/**
 * Factory of the calendar's event pages.
 **/
public final class PagingDataSource extends DataSource.Factory {

    public final CalendarViewModel source;

    public PagingDataSource(CalendarViewModel source) {
        this.source = source;
    }

    @Override
    public final DataSource create() {
        // A new source on every call: an invalidated paging data source cannot be reused.
        return new EventsDataSource(source);
    }
}
