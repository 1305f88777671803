package cc.velnomex.kymeditation.business.helper;

import java.util.List;

/**
 * Paging: a page as long as the page size ("limit" 10) means another page may follow; a shorter or empty
 * page is the last.
 */
public class RefreshHelper {

    private static final int PAGE_SIZE = 10;

    private static volatile RefreshHelper instance;

    private RefreshHelper() {
    }

    public static RefreshHelper getInstance() {
        if (instance == null) {
            synchronized (RefreshHelper.class) {
                if (instance == null) {
                    instance = new RefreshHelper();
                }
            }
        }
        return instance;
    }

    public boolean hasMoreData(List<?> pageList) {
        return pageList != null && pageList.size() >= PAGE_SIZE;
    }
}
