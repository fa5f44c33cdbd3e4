package a.d.a;

import android.content.Context;

public final class a_2 implements a.d.a.q.l_2.b {
  @Override
  public l_2 a(c context, a.d.a.q.h_2 lifecycle, a.d.a.q.m_2 requestTracker, Context factoryContext) {
    return new a.a.a.h_2(context, lifecycle, requestTracker, factoryContext);
  }
}
