// Stand-in for Firebase internals (the connector to Analytics), which no registry here serves.
package app.analytics;

public interface AnalyticsBridge {
}
