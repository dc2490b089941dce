package app.content;

import w1.q_2;

/**
 * Full-screen content callback whose two hooks do nothing.
 */
public final class NoOpFullScreenCallback extends q_2 {
    @Override
    public void a() {}
    @Override
    public void d() {}
}
