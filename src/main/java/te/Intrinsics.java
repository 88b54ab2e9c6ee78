package te;

/** Second name of {@link f_2}. */
public class Intrinsics extends f_2 {
}
