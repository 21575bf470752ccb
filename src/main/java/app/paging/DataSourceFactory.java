/*
 * Paging factory that builds a new ShopOrdersDataSource over the same ShopOrdersViewModel each
 * time the paging library asks for one, as it does after invalidation.
 */
package app.paging;

import androidx.paging.DataSource;

public final class DataSourceFactory extends DataSource.Factory {
    public final ShopOrdersViewModel repository;

    public DataSourceFactory(ShopOrdersViewModel repository) {
        this.repository = repository;
    }

    @Override
    public final DataSource create() {
        return new ShopOrdersDataSource(repository);
    }
}
