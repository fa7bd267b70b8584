// Stand-in for Google datatransport internals (a transport context: backend and priority), which no
// registry here serves.
package i2;

import f2.Category;

public final class Query {
    public final String backendName;
    public final Category category;

    public Query(String backendName, Category category) {
        this.backendName = backendName;
        this.category = category;
    }

    public Query withCategory(Category category) {
        return new Query(backendName, category);
    }
}
