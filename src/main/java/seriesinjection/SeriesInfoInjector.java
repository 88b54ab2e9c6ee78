package seriesinjection;

/** Injects SeriesInfoFragment (its fragment component knows which). */
public interface SeriesInfoInjector {
    void injectSeriesInfo();
}
