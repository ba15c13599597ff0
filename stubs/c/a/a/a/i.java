package c.a.a.a;

/**
 * Stand-in for the SDK's initialization callback: given the result of a kit's set-up.
 */
public interface i<Result> {

    void a(Result result);
}
