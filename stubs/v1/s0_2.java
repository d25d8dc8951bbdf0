// Stand-in for the media player library: the player's listener.
package v1;

import java.util.List;

public interface s0_2 {
    void C(j1_2 value);
    void Q(boolean z);
    void a(o1 videoSize);
    void r(int i);
    void s(int i);
    void z(l1_2 tracks);
    void m(n0_2 event);
    void v(o0_2 event);
    void N(int width, int height);
    void D(int index, e0_2 item);
    void J(List list);
    void l(boolean value);
    void q(int reason, t0_2 oldPosition, t0_2 newPosition);
    void h(boolean value);
    void A(q0_2 event);
    void B(r0_2 event);
    void p(float value);
    void o(int value, boolean flag);
    void n(n0_2 event);
    void H();
    void w(boolean value);
    void b(int value);
    void F(d_2 value);
    void G(j0_2 value);
    void I(boolean value);
    void L(int value, boolean flag);
    void M(x1.c_2 value);
    void c(d1_2 value, int reason);
    void d(int value);
    void g(h0_2 value);
    void i(int value);
    void j(h0_2 value);
}
