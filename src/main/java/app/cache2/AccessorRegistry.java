package app.cache2;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;

public final class AccessorRegistry {
  /**
   * Aliases the shared $EventAccessorMap.accessorMap map; it is not copied.
   */
  public static final HashMap<Class<?>, Class<?>> eventAccessors = $EventAccessorMap.accessorMap;

  // Touches every module's accessor map so each one is loaded and initialized.
  static {
    // The size() results are discarded; reading each static field is what forces its class to
    // initialize.
    g.a.a.a.d.g.a.a.a.size();
    g.a.a.a.d.n.a.a.a.size();
    g.a.a.a.a.k.b.a.a_4.size();
    g.a.a.a.a.g.c.a.a_4.size();
    g.a.a.a.a.r.b.a.a_4.size();
    g.a.a.a.a.m.b.a.a_4.size();
    g.a.a.a.d.u.a.a.a.size();
    g.a.a.a.d.c.b.a.a_4.size();
    g.a.a.a.a.p.b.a.a_4.size();
    g.a.a.a.a.s.b.a.a_4.size();
    eventAccessors.size();
    g.a.a.a.d.r.c.a.a.size();
    g.a.a.a.a.j.a.a.size();
    g.a.a.a.d.b.c.a.a.size();
    g.a.a.a.a.u.d.a.a_4.size();
    g.a.a.a.d.s.c.a.a_4.size();
    g.a.a.a.d.h.a.a.a.size();
    g.a.a.a.d.i.h.a.a.size();
    g.a.a.a.a.i.b.a.a_4.size();
    g.a.a.a.d.q.a.a.a.size();
    g.a.a.a.a.f.b.a.a_4.size();
    g.a.a.a.a.t.b.a.a_4.size();
    g.a.a.a.d.a.a.a.a.size();
    g.a.a.a.a.w.c.a.a_4.size();
  }
}
