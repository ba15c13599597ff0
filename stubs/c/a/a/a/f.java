package c.a.a.a;

import java.util.concurrent.Executor;

/**
 * Stand-in for the crash-reporting SDK's core: it holds the executor that kits start on.
 */
public class f {
    public final Executor c_4;

    public f(Executor c_4) {
        this.c_4 = c_4;
    }
}
