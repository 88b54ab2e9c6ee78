/*
 * Runs one CategorySort insert through the DAO's insertAdapter inside a transaction on the DAO's
 * database, and returns the adapter's Long result.
 */
package app.data.dao;

import com.jalvavia.tvmanager.data.sort.CategorySort;

import java.util.concurrent.Callable;

public final class CategorySortInsertCallable implements Callable<Long> {
    public final CategorySortDaoImpl dao;
    public final CategorySort sort;

    public CategorySortInsertCallable(final CategorySortDaoImpl dao,
            final CategorySort sort) {
        this.dao = dao;
        this.sort = sort;
    }

    @Override
    public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
        // finally rolls the write back.
        dao.database.beginTransaction();
        try {
            final Long _result = dao.insertAdapter.g(sort);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
