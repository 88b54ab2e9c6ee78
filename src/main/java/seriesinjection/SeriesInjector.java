package seriesinjection;

/** Injects SeriesFragment (its fragment component knows which). */
public interface SeriesInjector {
    void injectSeries();
}
