/*
 * Declares twelve static i_2.f_2 constants. Each one is built by a call to i_2.n or i_2.m whose
 * first argument comes from a jm class, and each call passes a number between 150 and 153 along
 * with a y_2.b_2 type constant. registerAllExtensions then hands every constant to one g_2
 * registry, so callers need only that one method to register the whole set. All constants are
 * created during class initialization, which finishes before registerAllExtensions can run.
 */
package extensions;

import jm.b_2;
import jm.c_2;
import jm.e_2;
import jm.h_2;
import jm.j_2;
import jm.m_2;
import jm.o_2;
import jm.r_2;
import jm.t_2;
import jm.v_2;

import qm.g_2;
import qm.i_2;
import qm.y_2;

public abstract class WifiExtensions {

  /**
   * Only count passes y_2.b_2.INT32 and Integer.class; every other constant passes MESSAGE.
   */
  public static final i_2.f_2 count =
      i_2.n(
    		  m_2.J(),
              0,
              null,
              null,
              151,
              y_2.b_2.INT32,
              Integer.class);
  public static final i_2.f_2 primary =
      i_2.m(
    		  c_2.C0(),
    		  b_2.y(),
              null,
              150,
              y_2.b_2.MESSAGE,
              false,
        	  b_2.class);
  public static final i_2.f_2 secondary =
      i_2.m(
    		  e_2.K(),
    		  b_2.y(),
              null,
              150,
              y_2.b_2.MESSAGE,
              false,
        	  b_2.class);
  public static final i_2.f_2 tertiary =
      i_2.m(
    		  j_2.e0(),
    		  b_2.y(),
            null,
            150,
              y_2.b_2.MESSAGE,
            false,
        	b_2.class);
  public static final i_2.f_2 quaternary =
      i_2.m(
    		  o_2.c0(),
    		  b_2.y(),
            null,
            150,
              y_2.b_2.MESSAGE,
            false,
            b_2.class);
  /**
   * quaternary, quinary, senary and mode share the first argument o_2.c0() and differ by number:
   * 150, 152, 153 and 151.
   */
  public static final i_2.f_2 quinary =
      i_2.m(
    		  o_2.c0(),
    		  b_2.y(),
            null,
            152,
              y_2.b_2.MESSAGE,
            false,
            b_2.class);
  public static final i_2.f_2 senary =
      i_2.m(
    		  o_2.c0(),
    		  b_2.y(),
            null,
            153,
              y_2.b_2.MESSAGE,
            false,
              b_2.class);
  /**
   * Unlike the i_2.m calls, this one passes b_2.b_3.c_2.K() twice and has no false flag.
   */
  public static final i_2.f_2 mode =
      i_2.n(
    		  o_2.c0(),
              b_2.b_3.c_2.K(),
        	  b_2.b_3.c_2.K(),
              null,
              151,
              y_2.b_2.MESSAGE,
        	  b_2.b_3.c_2.class);
  public static final i_2.f_2 septenary =
      i_2.m(
    		  h_2.C(),
    		  b_2.y(),
            null,
            150,
              y_2.b_2.MESSAGE,
            false,
              b_2.class);
  public static final i_2.f_2 octonary =
      i_2.m(
    		  v_2.H(),
    		  b_2.y(),
            null,
            150,
              y_2.b_2.MESSAGE,
            false,
              b_2.class);
  public static final i_2.f_2 nonary =
      i_2.m(
    		  r_2.X(),
    		  b_2.y(),
            null,
            150,
              y_2.b_2.MESSAGE,
            false,
              b_2.class);
  public static final i_2.f_2 decimal =
      i_2.m(
    		  t_2.J(),
    		  b_2.y(),
            null,
            150,
              y_2.b_2.MESSAGE,
            false,
              b_2.class);

  /**
   * Registers the constants in declaration order, passing each of the twelve to the registry once.
   */
  public static void registerAllExtensions(g_2 registry) {
    registry.a(count);
    registry.a(primary);
    registry.a(secondary);
    registry.a(tertiary);
    registry.a(quaternary);
    registry.a(quinary);
    registry.a(senary);
    registry.a(mode);
    registry.a(septenary);
    registry.a(octonary);
    registry.a(nonary);
    registry.a(decimal);
  }
}
