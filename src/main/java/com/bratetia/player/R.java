package com.bratetia.player;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static int a = 2130772032;

        public static int b = 2130772033;

        public static int c = 2130772034;
    }

    public static final class attr {

        private attr() {}

        public static int a = 2130969065;

        public static int b = 2130969326;

        public static int c = 2130969327;

        public static int d = 2130969631;

        public static int e = 2130969636;

        public static int f = 2130969647;

        public static int g = 2130969648;

        public static int h = 2130969868;

        public static int i = 2130969869;
    }

    public static final class color {

        private color() {}

        public static int a = 2131099759;

        public static int b = 2131099760;

        public static int c = 2131099761;

        public static int d = 2131100390;

        public static int e = 2131100391;

        public static int f = 2131100392;

        public static int g = 2131100393;

        public static int h = 2131100394;

        public static int i = 2131100395;

        public static int j = 2131100396;

        public static int k = 2131100397;

        public static int l = 2131100398;

        public static int m = 2131100399;

        public static int n = 2131100400;

        public static int o = 2131100401;

        public static int p = 2131100402;

        public static int q = 2131100403;

        public static int r = 2131100404;

        public static int s = 2131100405;

        public static int t = 2131100406;

        public static int u = 2131100407;

        public static int v = 2131100408;

        public static int w = 2131100409;

        public static int x = 2131100410;

        public static int y = 2131100411;

        public static int z = 2131100412;

        public static int A = 2131100413;

        public static int B = 2131100414;
    }

    public static final class drawable {

        private drawable() {}

        public static int a = 2131230933;

        public static int b = 2131230937;

        public static int c = 2131230938;

        public static int d = 2131230939;

        public static int e = 2131231407;

        public static int f = 2131231454;

        public static int g = 2131231455;

        public static int h = 2131231456;

        public static int i = 2131231457;

        public static int j = 2131231458;

        public static int k = 2131231459;

        public static int l = 2131231460;

        public static int m = 2131231461;

        public static int n = 2131231462;

        public static int o = 2131231463;

        public static int p = 2131231464;

        public static int q = 2131231465;

        public static int r = 2131231466;

        public static int s = 2131231467;

        public static int t = 2131231468;

        public static int u = 2131231469;

        public static int v = 2131231470;

        public static int w = 2131231471;

        public static int x = 2131231472;

        public static int y = 2131231473;

        public static int z = 2131231474;

        public static int A = 2131231475;

        public static int B = 2131231476;

        public static int C = 2131231477;

        public static int D = 2131231478;

        public static int E = 2131231479;

        public static int F = 2131231480;

        public static int G = 2131231481;

        public static int H = 2131231482;

        public static int I = 2131231483;

        public static int J = 2131231484;

        public static int K = 2131231485;

        public static int L = 2131231486;

        public static int M = 2131231487;

        public static int N = 2131231488;

        public static int O = 2131231489;

        public static int P = 2131231490;

        public static int Q = 2131231491;

        public static int R = 2131231492;

        public static int S = 2131231493;

        public static int T = 2131231494;

        public static int U = 2131231495;

        public static int V = 2131231496;

        public static int W = 2131231497;

        public static int X = 2131231498;

        public static int Y = 2131231499;

        public static int Z = 2131231500;

        public static int a0 = 2131231501;

        public static int b0 = 2131231502;

        public static int c0 = 2131231503;

        public static int d0 = 2131231504;

        public static int e0 = 2131231505;

        public static int f0 = 2131231506;

        public static int g0 = 2131231507;

        public static int h0 = 2131231508;

        public static int i0 = 2131231509;

        public static int j0 = 2131231510;

        public static int k0 = 2131231511;

        public static int l0 = 2131231512;

        public static int m0 = 2131231513;

        public static int n0 = 2131231514;

        public static int o0 = 2131231515;

        public static int p0 = 2131231516;

        public static int q0 = 2131231517;

        public static int r0 = 2131231518;

        public static int s0 = 2131231519;

        public static int t0 = 2131231520;

        public static int u0 = 2131231521;

        public static int v0 = 2131231522;

        public static int w0 = 2131231523;

        public static int x0 = 2131231524;

        public static int y0 = 2131231525;

        public static int z0 = 2131231526;

        public static int A0 = 2131231527;

        public static int B0 = 2131231528;

        public static int C0 = 2131231529;

        public static int D0 = 2131231530;

        public static int E0 = 2131231531;

        public static int F0 = 2131231532;

        public static int G0 = 2131231533;

        public static int H0 = 2131231534;

        public static int I0 = 2131231535;

        public static int J0 = 2131231536;

        public static int K0 = 2131231537;

        public static int L0 = 2131231538;

        public static int M0 = 2131231539;

        public static int N0 = 2131231540;

        public static int O0 = 2131231541;

        public static int P0 = 2131231542;

        public static int Q0 = 2131231543;

        public static int R0 = 2131231544;

        public static int S0 = 2131231545;

        public static int T0 = 2131231546;

        public static int U0 = 2131231547;

        public static int V0 = 2131231548;

        public static int W0 = 2131231549;

        public static int X0 = 2131231550;

        public static int Y0 = 2131231551;

        public static int Z0 = 2131231552;

        public static int a1 = 2131231553;

        public static int b1 = 2131231554;

        public static int c1 = 2131231555;

        public static int d1 = 2131231556;

        public static int e1 = 2131231557;

        public static int f1 = 2131231558;

        public static int g1 = 2131231559;

        public static int h1 = 2131231560;

        public static int i1 = 2131231561;

        public static int j1 = 2131231562;

        public static int k1 = 2131231563;

        public static int l1 = 2131231564;

        public static int m1 = 2131231565;

        public static int n1 = 2131231566;

        public static int o1 = 2131231567;

        public static int p1 = 2131231568;

        public static int q1 = 2131231569;

        public static int r1 = 2131231570;

        public static int s1 = 2131231571;

        public static int t1 = 2131231572;

        public static int u1 = 2131231573;

        public static int v1 = 2131231574;

        public static int w1 = 2131231575;

        public static int x1 = 2131231576;

        public static int y1 = 2131231577;

        public static int z1 = 2131231578;

        public static int A1 = 2131231579;

        public static int B1 = 2131231580;

        public static int C1 = 2131231581;

        public static int D1 = 2131231582;

        public static int E1 = 2131231583;

        public static int F1 = 2131231584;

        public static int G1 = 2131231585;

        public static int H1 = 2131231586;

        public static int I1 = 2131231587;

        public static int J1 = 2131231588;

        public static int K1 = 2131231589;

        public static int L1 = 2131231590;

        public static int M1 = 2131231591;

        public static int N1 = 2131231592;

        public static int O1 = 2131231593;

        public static int P1 = 2131231594;

        public static int Q1 = 2131231595;

        public static int R1 = 2131231596;

        public static int S1 = 2131231597;

        public static int T1 = 2131231598;

        public static int U1 = 2131231599;

        public static int V1 = 2131231600;

        public static int W1 = 2131231601;

        public static int X1 = 2131231602;

        public static int Y1 = 2131231603;

        public static int Z1 = 2131231721;

        public static int a2 = 2131231722;

        public static int b2 = 2131231723;

        public static int c2 = 2131231724;

        public static int d2 = 2131231725;

        public static int e2 = 2131231726;

        public static int f2 = 2131231765;

        public static int g2 = 2131231799;

        public static int h2 = 2131231800;

        public static int i2 = 2131231801;

        public static int j2 = 2131231802;

        public static int k2 = 2131231803;

        public static int l2 = 2131231804;

        public static int m2 = 2131231805;

        public static int n2 = 2131231806;

        public static int o2 = 2131231807;

        public static int p2 = 2131231808;

        public static int q2 = 2131231809;

        public static int r2 = 2131231810;

        public static int s2 = 2131231811;

        public static int t2 = 2131231812;

        public static int u2 = 2131231813;

        public static int v2 = 2131231814;

        public static int w2 = 2131231815;

        public static int x2 = 2131231816;

        public static int y2 = 2131231817;

        public static int z2 = 2131231818;

        public static int A2 = 2131231819;

        public static int B2 = 2131231820;

        public static int C2 = 2131231821;

        public static int D2 = 2131231822;

        public static int E2 = 2131231823;

        public static int F2 = 2131231824;

        public static int G2 = 2131231825;

        public static int H2 = 2131231826;

        public static int I2 = 2131231827;

        public static int J2 = 2131231828;

        public static int K2 = 2131231829;

        public static int L2 = 2131231830;

        public static int M2 = 2131231831;

        public static int N2 = 2131231832;

        public static int O2 = 2131231833;

        public static int P2 = 2131231834;

        public static int Q2 = 2131231835;

        public static int R2 = 2131231836;

        public static int S2 = 2131231837;

        public static int T2 = 2131231838;

        public static int U2 = 2131231840;

        public static int V2 = 2131231841;

        public static int W2 = 2131231842;

        public static int X2 = 2131231843;

        public static int Y2 = 2131231844;

        public static int Z2 = 2131231845;

        public static int a3 = 2131231967;

        public static int b3 = 2131232002;

        public static int c3 = 2131232077;
    }

    public static final class id {

        private id() {}

        public static int a = 2131362717;

        public static int b = 2131362976;

        public static int c = 2131362977;

        public static int d = 2131362978;

        public static int e = 2131362979;

        public static int f = 2131362980;

        public static int g = 2131362981;

        public static int h = 2131362982;

        public static int i = 2131362983;

        public static int j = 2131362984;

        public static int k = 2131362985;

        public static int l = 2131362986;

        public static int m = 2131362987;

        public static int n = 2131362988;

        public static int o = 2131362989;

        public static int p = 2131362990;

        public static int q = 2131362991;

        public static int r = 2131362992;

        public static int s = 2131362993;

        public static int t = 2131362994;

        public static int u = 2131362995;

        public static int v = 2131362996;

        public static int w = 2131362997;

        public static int x = 2131362998;

        public static int y = 2131362999;

        public static int z = 2131363000;

        public static int A = 2131363001;

        public static int B = 2131363002;

        public static int C = 2131363003;

        public static int D = 2131363004;

        public static int E = 2131363006;

        public static int F = 2131363007;

        public static int G = 2131363008;

        public static int H = 2131363009;

        public static int I = 2131363010;

        public static int J = 2131363011;

        public static int K = 2131363013;

        public static int L = 2131363014;

        public static int M = 2131363016;

        public static int N = 2131363017;

        public static int O = 2131363018;

        public static int P = 2131363019;

        public static int Q = 2131363020;

        public static int R = 2131363021;

        public static int S = 2131363022;

        public static int T = 2131363023;

        public static int U = 2131363024;

        public static int V = 2131363026;

        public static int W = 2131363027;

        public static int X = 2131363345;

        public static int Y = 2131363348;

        public static int Z = 2131363349;

        public static int a0 = 2131363351;

        public static int b0 = 2131363358;

        public static int c0 = 2131363363;

        public static int d0 = 2131363364;

        public static int e0 = 2131363365;

        public static int f0 = 2131363366;

        public static int g0 = 2131363367;

        public static int h0 = 2131363368;

        public static int i0 = 2131363369;

        // The readable names the player's callers use, on the ids that do the same work.

        public static int full_screen_video = 2131363351;

        public static int fullscreen_id = 2131363351;

        public static int small_video_tag = 2131363358;

        public static int just_full_tag = 2131363348;

        public static int auto_tiny_view = 2131362717;
    }

    public static final class layout {

        private layout() {}

        public static int a = 2131558999;

        public static int b = 2131559000;

        public static int c = 2131559001;

        public static int d = 2131559002;

        public static int e = 2131559003;

        public static int f = 2131559004;

        public static int g = 2131559005;

        public static int h = 2131559006;

        public static int i = 2131559007;

        public static int j = 2131559008;

        public static int k = 2131559009;

        public static int l = 2131559010;

        public static int m = 2131559011;

        public static int n = 2131559065;
    }

    public static final class string {

        private string() {}

        public static int a = 2131886153;

        public static int b = 2131886182;

        public static int c = 2131886606;

        public static int d = 2131886607;

        public static int e = 2131886608;

        public static int f = 2131886609;

        public static int g = 2131886610;

        public static int h = 2131886611;

        public static int i = 2131886626;

        public static int j = 2131886627;

        public static int k = 2131886628;

        public static int l = 2131886629;

        public static int m = 2131886630;

        public static int n = 2131886631;
    }

    public static final class styleable {
        public static int b = 0;
        public static int c = 1;
        public static int d = 2;
        public static int e = 3;
        public static int f = 4;
        public static int h = 0;
        public static int i = 1;
        public static int j = 2;
        public static int l = 0;

        private styleable() {}

        public static int[] a = {2130969326, 2130969327, 2130969631, 2130969647, 2130969648};

        public static int[] g = {2130969065, 2130969868, 2130969869};

        public static int[] k = {2130969636};
    }
}
