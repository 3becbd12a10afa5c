package cn.bratetia.android.widget;

public final class R {
    private R() {
    }

    public static final class array {
        public static int array_a = 2130903048;
        public static int array_b = 2130903049;
        public static int array_c = 2130903050;
        public static int array_d = 2130903052;
        public static int array_e = 2130903053;
        public static int array_f = 2130903054;
        public static int array_g = 2130903055;
        public static int array_h = 2130903058;
        public static int array_i = 2130903059;

        private array() {
        }
    }

    public static final class attr {
        public static int attr_A = 2130968928;
        public static int attr_A0 = 2130969715;
        public static int attr_A1 = 2130970126;
        public static int attr_B = 2130968929;
        public static int attr_B0 = 2130969716;
        public static int attr_B1 = 2130970127;
        public static int attr_C = 2130968930;
        public static int attr_C0 = 2130969717;
        public static int attr_C1 = 2130970128;
        public static int attr_D = 2130968931;
        public static int attr_D0 = 2130969718;
        public static int attr_D1 = 2130970129;
        public static int attr_E = 2130968951;
        public static int attr_E0 = 2130969719;
        public static int attr_E1 = 2130970130;
        public static int attr_F = 2130968955;
        public static int attr_F0 = 2130969720;
        public static int attr_F1 = 2130970131;
        public static int attr_G = 2130969103;
        public static int attr_G0 = 2130969721;
        public static int attr_G1 = 2130970132;
        public static int attr_H = 2130969119;
        public static int attr_H0 = 2130969722;
        public static int attr_H1 = 2130970133;
        public static int attr_I = 2130969382;
        public static int attr_I0 = 2130969723;
        public static int attr_I1 = 2130970134;
        public static int attr_J = 2130969435;
        public static int attr_J0 = 2130969724;
        public static int attr_J1 = 2130970135;
        public static int attr_K = 2130969436;
        public static int attr_K0 = 2130969725;
        public static int attr_K1 = 2130970156;
        public static int attr_L = 2130969437;
        public static int attr_L0 = 2130969726;
        public static int attr_L1 = 2130970157;
        public static int attr_M = 2130969438;
        public static int attr_M0 = 2130969727;
        public static int attr_M1 = 2130970158;
        public static int attr_N = 2130969451;
        public static int attr_N0 = 2130969728;
        public static int attr_N1 = 2130970159;
        public static int attr_O = 2130969452;
        public static int attr_O0 = 2130969729;
        public static int attr_O1 = 2130970160;
        public static int attr_P = 2130969453;
        public static int attr_P0 = 2130969730;
        public static int attr_P1 = 2130970161;
        public static int attr_Q = 2130969454;
        public static int attr_Q0 = 2130969731;
        public static int attr_Q1 = 2130970162;
        public static int attr_R = 2130969461;
        public static int attr_R0 = 2130969732;
        public static int attr_R1 = 2130970163;
        public static int attr_S = 2130969462;
        public static int attr_S0 = 2130969733;
        public static int attr_S1 = 2130970164;
        public static int attr_T = 2130969463;
        public static int attr_T0 = 2130969734;
        public static int attr_T1 = 2130970165;
        public static int attr_U = 2130969506;
        public static int attr_U0 = 2130969735;
        public static int attr_U1 = 2130970166;
        public static int attr_V = 2130969547;
        public static int attr_V0 = 2130969736;
        public static int attr_V1 = 2130970167;
        public static int attr_W = 2130969548;
        public static int attr_W0 = 2130969737;
        public static int attr_W1 = 2130970168;
        public static int attr_X = 2130969664;
        public static int attr_X0 = 2130969738;
        public static int attr_X1 = 2130970169;
        public static int attr_Y = 2130969665;
        public static int attr_Y0 = 2130969739;
        public static int attr_Y1 = 2130970170;
        public static int attr_Z = 2130969666;
        public static int attr_Z0 = 2130969740;
        public static int attr_a = 2130968669;
        public static int attr_a0 = 2130969667;
        public static int attr_a1 = 2130969741;
        public static int attr_b = 2130968670;
        public static int attr_b0 = 2130969668;
        public static int attr_b1 = 2130969742;
        public static int attr_c = 2130968671;
        public static int attr_c0 = 2130969678;
        public static int attr_c1 = 2130969743;
        public static int attr_d = 2130968672;
        public static int attr_d0 = 2130969681;
        public static int attr_d1 = 2130969744;
        public static int attr_e = 2130968673;
        public static int attr_e0 = 2130969682;
        public static int attr_e1 = 2130969745;
        public static int attr_f = 2130968674;
        public static int attr_f0 = 2130969683;
        public static int attr_f1 = 2130969746;
        public static int attr_g = 2130968675;
        public static int attr_g0 = 2130969684;
        public static int attr_g1 = 2130969747;
        public static int attr_h = 2130968676;
        public static int attr_h0 = 2130969691;
        public static int attr_h1 = 2130969748;
        public static int attr_i = 2130968677;
        public static int attr_i0 = 2130969697;
        public static int attr_i1 = 2130969749;
        public static int attr_j = 2130968678;
        public static int attr_j0 = 2130969698;
        public static int attr_j1 = 2130969750;
        public static int attr_k = 2130968679;
        public static int attr_k0 = 2130969699;
        public static int attr_k1 = 2130969751;
        public static int attr_l = 2130968680;
        public static int attr_l0 = 2130969700;
        public static int attr_l1 = 2130969752;
        public static int attr_m = 2130968681;
        public static int attr_m0 = 2130969701;
        public static int attr_m1 = 2130969753;
        public static int attr_n = 2130968682;
        public static int attr_n0 = 2130969702;
        public static int attr_n1 = 2130969754;
        public static int attr_o = 2130968683;
        public static int attr_o0 = 2130969703;
        public static int attr_o1 = 2130969755;
        public static int attr_p = 2130968684;
        public static int attr_p0 = 2130969704;
        public static int attr_p1 = 2130969756;
        public static int attr_q = 2130968686;
        public static int attr_q0 = 2130969705;
        public static int attr_q1 = 2130969757;
        public static int attr_r = 2130968687;
        public static int attr_r0 = 2130969706;
        public static int attr_r1 = 2130970111;
        public static int attr_s = 2130968688;
        public static int attr_s0 = 2130969707;
        public static int attr_s1 = 2130970112;
        public static int attr_t = 2130968689;
        public static int attr_t0 = 2130969708;
        public static int attr_t1 = 2130970113;
        public static int attr_u = 2130968690;
        public static int attr_u0 = 2130969709;
        public static int attr_u1 = 2130970114;
        public static int attr_v = 2130968691;
        public static int attr_v0 = 2130969710;
        public static int attr_v1 = 2130970115;
        public static int attr_w = 2130968743;
        public static int attr_w0 = 2130969711;
        public static int attr_w1 = 2130970116;
        public static int attr_x = 2130968744;
        public static int attr_x0 = 2130969712;
        public static int attr_x1 = 2130970117;
        public static int attr_y = 2130968745;
        public static int attr_y0 = 2130969713;
        public static int attr_y1 = 2130970118;
        public static int attr_z = 2130968746;
        public static int attr_z0 = 2130969714;
        public static int attr_z1 = 2130970119;

        private attr() {
        }
    }

    public static final class drawable {
        public static int drawable_a = 2131230930;

        private drawable() {
        }
    }

    public static final class ViewId {
        public static int view_A = 2131362797;
        public static int view_B = 2131362798;
        public static int view_C = 2131362893;
        public static int view_D = 2131362894;
        public static int view_E = 2131362910;
        public static int view_F = 2131363077;
        public static int view_G = 2131363084;
        public static int view_H = 2131363091;
        public static int view_I = 2131363121;
        public static int view_J = 2131363126;
        public static int view_K = 2131363152;
        public static int view_L = 2131363183;
        public static int view_M = 2131363209;
        public static int view_N = 2131363211;
        public static int view_O = 2131363326;
        public static int view_P = 2131363332;
        public static int view_Q = 2131363528;
        public static int view_R = 2131363648;
        public static int view_S = 2131363694;
        public static int view_T = 2131363695;
        public static int view_U = 2131363723;
        public static int view_a = 2131361800;
        public static int view_b = 2131361808;
        public static int view_c = 2131361812;
        public static int view_d = 2131361973;
        public static int view_e = 2131361976;
        public static int view_f = 2131361998;
        public static int view_g = 2131362040;
        public static int view_h = 2131362041;
        public static int view_i = 2131362059;
        public static int view_j = 2131362202;
        public static int view_k = 2131362229;
        public static int view_l = 2131362275;
        public static int view_m = 2131362346;
        public static int view_n = 2131362419;
        public static int view_o = 2131362643;
        public static int view_p = 2131362657;
        public static int view_q = 2131362667;
        public static int view_r = 2131362695;
        public static int view_s = 2131362697;
        public static int view_t = 2131362698;
        public static int view_u = 2131362699;
        public static int view_v = 2131362700;
        public static int view_w = 2131362702;
        public static int view_x = 2131362704;
        public static int view_y = 2131362795;
        public static int view_z = 2131362796;

        private ViewId() {
        }
    }

    public static final class layout {
        public static int layout_a = 2131558484;
        public static int layout_b = 2131558485;
        public static int layout_c = 2131558492;
        public static int layout_d = 2131558493;
        public static int layout_e = 2131559112;
        public static int layout_f = 2131559118;

        private layout() {
        }
    }

    public static final class string {
        public static int string_a = 2131886316;
        public static int string_b = 2131886473;
        public static int string_c = 2131886690;
        public static int string_d = 2131886793;
        public static int string_e = 2131886805;
        public static int string_f = 2131886818;
        public static int string_g = 2131886854;
        public static int string_h = 2131886861;
        public static int string_i = 2131886862;
        public static int string_j = 2131886863;
        public static int string_k = 2131886864;

        private string() {
        }
    }

    public static final class styleable {
        public static int styleable_A = 2;
        public static int styleable_A0 = 49;
        public static int styleable_A1 = 42;
        public static int styleable_A2 = 40;
        public static int styleable_A3 = 29;
        public static int styleable_A4 = 38;
        public static int styleable_A5 = 36;
        public static int styleable_A6 = 2;
        public static int styleable_A7 = 11;
        public static int styleable_A8 = 0;
        public static int styleable_A9 = 9;
        public static int styleable_Aa = 18;
        public static int styleable_Ab = 27;
        public static int styleable_Ac = 25;
        public static int styleable_B = 3;
        public static int styleable_B0 = 50;
        public static int styleable_B1 = 43;
        public static int styleable_B2 = 41;
        public static int styleable_B3 = 30;
        public static int styleable_B4 = 39;
        public static int styleable_B5 = 37;
        public static int styleable_B6 = 3;
        public static int styleable_B7 = 12;
        public static int styleable_B8 = 1;
        public static int styleable_B9 = 10;
        public static int styleable_Ba = 19;
        public static int styleable_Bb = 28;
        public static int styleable_Bc = 26;
        public static int styleable_C0 = 51;
        public static int styleable_C1 = 44;
        public static int styleable_C2 = 42;
        public static int styleable_C3 = 31;
        public static int styleable_C4 = 40;
        public static int styleable_C5 = 38;
        public static int styleable_C6 = 4;
        public static int styleable_C7 = 13;
        public static int styleable_C8 = 2;
        public static int styleable_C9 = 11;
        public static int styleable_Ca = 20;
        public static int styleable_Cb = 29;
        public static int styleable_Cc = 27;
        public static int styleable_D = 0;
        public static int styleable_D0 = 52;
        public static int styleable_D1 = 45;
        public static int styleable_D2 = 43;
        public static int styleable_D3 = 32;
        public static int styleable_D4 = 41;
        public static int styleable_D5 = 39;
        public static int styleable_D6 = 5;
        public static int styleable_D7 = 14;
        public static int styleable_D8 = 3;
        public static int styleable_D9 = 12;
        public static int styleable_Da = 21;
        public static int styleable_Db = 30;
        public static int styleable_Dc = 28;
        public static int styleable_E = 1;
        public static int styleable_E0 = 53;
        public static int styleable_E1 = 46;
        public static int styleable_E2 = 44;
        public static int styleable_E3 = 33;
        public static int styleable_E4 = 42;
        public static int styleable_E5 = 40;
        public static int styleable_E6 = 6;
        public static int styleable_E7 = 15;
        public static int styleable_E8 = 4;
        public static int styleable_E9 = 13;
        public static int styleable_Ea = 22;
        public static int styleable_Eb = 31;
        public static int styleable_Ec = 29;
        public static int styleable_F = 2;
        public static int styleable_F0 = 54;
        public static int styleable_F1 = 47;
        public static int styleable_F2 = 45;
        public static int styleable_F3 = 34;
        public static int styleable_F4 = 43;
        public static int styleable_F5 = 41;
        public static int styleable_F6 = 7;
        public static int styleable_F7 = 16;
        public static int styleable_F8 = 5;
        public static int styleable_F9 = 14;
        public static int styleable_Fa = 23;
        public static int styleable_Fb = 32;
        public static int styleable_Fc = 30;
        public static int styleable_G = 3;
        public static int styleable_G1 = 48;
        public static int styleable_G2 = 46;
        public static int styleable_G3 = 35;
        public static int styleable_G4 = 44;
        public static int styleable_G6 = 8;
        public static int styleable_G7 = 17;
        public static int styleable_G8 = 6;
        public static int styleable_G9 = 15;
        public static int styleable_Ga = 24;
        public static int styleable_Gb = 33;
        public static int styleable_Gc = 31;
        public static int styleable_H = 4;
        public static int styleable_H0 = 0;
        public static int styleable_H1 = 49;
        public static int styleable_H2 = 47;
        public static int styleable_H3 = 36;
        public static int styleable_H4 = 45;
        public static int styleable_H5 = 0;
        public static int styleable_H6 = 9;
        public static int styleable_H7 = 18;
        public static int styleable_H8 = 7;
        public static int styleable_H9 = 16;
        public static int styleable_Ha = 25;
        public static int styleable_Hb = 34;
        public static int styleable_Hc = 32;
        public static int styleable_I = 5;
        public static int styleable_I0 = 1;
        public static int styleable_I1 = 50;
        public static int styleable_I2 = 48;
        public static int styleable_I3 = 37;
        public static int styleable_I4 = 46;
        public static int styleable_I5 = 1;
        public static int styleable_I6 = 10;
        public static int styleable_I7 = 19;
        public static int styleable_I8 = 8;
        public static int styleable_I9 = 17;
        public static int styleable_Ia = 26;
        public static int styleable_Ib = 35;
        public static int styleable_Ic = 33;
        public static int styleable_J = 6;
        public static int styleable_J1 = 51;
        public static int styleable_J2 = 49;
        public static int styleable_J3 = 38;
        public static int styleable_J4 = 47;
        public static int styleable_J5 = 2;
        public static int styleable_J6 = 11;
        public static int styleable_J7 = 20;
        public static int styleable_J8 = 9;
        public static int styleable_J9 = 18;
        public static int styleable_Ja = 27;
        public static int styleable_Jb = 36;
        public static int styleable_Jc = 34;
        public static int styleable_K = 7;
        public static int styleable_K0 = 0;
        public static int styleable_K1 = 52;
        public static int styleable_K2 = 50;
        public static int styleable_K3 = 39;
        public static int styleable_K4 = 48;
        public static int styleable_K5 = 3;
        public static int styleable_K6 = 12;
        public static int styleable_K7 = 21;
        public static int styleable_K8 = 10;
        public static int styleable_K9 = 19;
        public static int styleable_Ka = 28;
        public static int styleable_Kb = 37;
        public static int styleable_Kc = 35;
        public static int styleable_L = 8;
        public static int styleable_L0 = 1;
        public static int styleable_L2 = 51;
        public static int styleable_L3 = 40;
        public static int styleable_L4 = 49;
        public static int styleable_L5 = 4;
        public static int styleable_L6 = 13;
        public static int styleable_L7 = 22;
        public static int styleable_L8 = 11;
        public static int styleable_L9 = 20;
        public static int styleable_La = 29;
        public static int styleable_Lb = 38;
        public static int styleable_Lc = 36;
        public static int styleable_M = 9;
        public static int styleable_M0 = 2;
        public static int styleable_M1 = 0;
        public static int styleable_M2 = 52;
        public static int styleable_M3 = 41;
        public static int styleable_M4 = 50;
        public static int styleable_M5 = 5;
        public static int styleable_M6 = 14;
        public static int styleable_M7 = 23;
        public static int styleable_M8 = 12;
        public static int styleable_M9 = 21;
        public static int styleable_Ma = 30;
        public static int styleable_Mb = 39;
        public static int styleable_Mc = 37;
        public static int styleable_N = 10;
        public static int styleable_N0 = 3;
        public static int styleable_N1 = 1;
        public static int styleable_N2 = 53;
        public static int styleable_N4 = 51;
        public static int styleable_N5 = 6;
        public static int styleable_N6 = 15;
        public static int styleable_N7 = 24;
        public static int styleable_N8 = 13;
        public static int styleable_N9 = 22;
        public static int styleable_Na = 31;
        public static int styleable_Nb = 40;
        public static int styleable_Nc = 38;
        public static int styleable_O = 11;
        public static int styleable_O0 = 4;
        public static int styleable_O1 = 2;
        public static int styleable_O2 = 54;
        public static int styleable_O3 = 0;
        public static int styleable_O4 = 52;
        public static int styleable_O5 = 7;
        public static int styleable_O6 = 16;
        public static int styleable_O7 = 25;
        public static int styleable_O8 = 14;
        public static int styleable_O9 = 23;
        public static int styleable_Oa = 32;
        public static int styleable_Ob = 41;
        public static int styleable_Oc = 39;
        public static int styleable_P = 12;
        public static int styleable_P0 = 5;
        public static int styleable_P1 = 3;
        public static int styleable_P2 = 55;
        public static int styleable_P3 = 1;
        public static int styleable_P5 = 8;
        public static int styleable_P6 = 17;
        public static int styleable_P7 = 26;
        public static int styleable_P8 = 15;
        public static int styleable_P9 = 24;
        public static int styleable_Pa = 33;
        public static int styleable_Pb = 42;
        public static int styleable_Pc = 40;
        public static int styleable_Q = 13;
        public static int styleable_Q0 = 6;
        public static int styleable_Q1 = 4;
        public static int styleable_Q2 = 56;
        public static int styleable_Q3 = 2;
        public static int styleable_Q4 = 0;
        public static int styleable_Q5 = 9;
        public static int styleable_Q6 = 18;
        public static int styleable_Q7 = 27;
        public static int styleable_Q8 = 16;
        public static int styleable_Q9 = 25;
        public static int styleable_Qa = 34;
        public static int styleable_Qb = 43;
        public static int styleable_Qc = 41;
        public static int styleable_R = 14;
        public static int styleable_R0 = 7;
        public static int styleable_R1 = 5;
        public static int styleable_R2 = 57;
        public static int styleable_R3 = 3;
        public static int styleable_R4 = 1;
        public static int styleable_R5 = 10;
        public static int styleable_R6 = 19;
        public static int styleable_R7 = 28;
        public static int styleable_R8 = 17;
        public static int styleable_R9 = 26;
        public static int styleable_Ra = 35;
        public static int styleable_Rb = 44;
        public static int styleable_S = 15;
        public static int styleable_S0 = 8;
        public static int styleable_S1 = 6;
        public static int styleable_S2 = 58;
        public static int styleable_S3 = 4;
        public static int styleable_S4 = 2;
        public static int styleable_S5 = 11;
        public static int styleable_S6 = 20;
        public static int styleable_S7 = 29;
        public static int styleable_S8 = 18;
        public static int styleable_S9 = 27;
        public static int styleable_Sa = 36;
        public static int styleable_Sb = 45;
        public static int styleable_Sc = 0;
        public static int styleable_T = 16;
        public static int styleable_T0 = 9;
        public static int styleable_T1 = 7;
        public static int styleable_T2 = 59;
        public static int styleable_T3 = 5;
        public static int styleable_T4 = 3;
        public static int styleable_T5 = 12;
        public static int styleable_T6 = 21;
        public static int styleable_T7 = 30;
        public static int styleable_T8 = 19;
        public static int styleable_T9 = 28;
        public static int styleable_Ta = 37;
        public static int styleable_Tb = 46;
        public static int styleable_Tc = 1;
        public static int styleable_U = 17;
        public static int styleable_U0 = 10;
        public static int styleable_U1 = 8;
        public static int styleable_U2 = 60;
        public static int styleable_U3 = 6;
        public static int styleable_U4 = 4;
        public static int styleable_U5 = 13;
        public static int styleable_U6 = 22;
        public static int styleable_U7 = 31;
        public static int styleable_U8 = 20;
        public static int styleable_U9 = 29;
        public static int styleable_Ua = 38;
        public static int styleable_Ub = 47;
        public static int styleable_Uc = 2;
        public static int styleable_V = 18;
        public static int styleable_V0 = 11;
        public static int styleable_V1 = 9;
        public static int styleable_V2 = 61;
        public static int styleable_V3 = 7;
        public static int styleable_V4 = 5;
        public static int styleable_V5 = 14;
        public static int styleable_V6 = 23;
        public static int styleable_V7 = 32;
        public static int styleable_V8 = 21;
        public static int styleable_V9 = 30;
        public static int styleable_Va = 39;
        public static int styleable_Vb = 48;
        public static int styleable_Vc = 3;
        public static int styleable_W = 19;
        public static int styleable_W0 = 12;
        public static int styleable_W1 = 10;
        public static int styleable_W3 = 8;
        public static int styleable_W4 = 6;
        public static int styleable_W5 = 15;
        public static int styleable_W6 = 24;
        public static int styleable_W7 = 33;
        public static int styleable_W8 = 22;
        public static int styleable_W9 = 31;
        public static int styleable_Wa = 40;
        public static int styleable_Wb = 49;
        public static int styleable_Wc = 4;
        public static int styleable_X = 20;
        public static int styleable_X0 = 13;
        public static int styleable_X1 = 11;
        public static int styleable_X2 = 0;
        public static int styleable_X3 = 9;
        public static int styleable_X4 = 7;
        public static int styleable_X5 = 16;
        public static int styleable_X6 = 25;
        public static int styleable_X7 = 34;
        public static int styleable_X8 = 23;
        public static int styleable_X9 = 32;
        public static int styleable_Xa = 41;
        public static int styleable_Xb = 50;
        public static int styleable_Xc = 5;
        public static int styleable_Y = 21;
        public static int styleable_Y0 = 14;
        public static int styleable_Y1 = 12;
        public static int styleable_Y2 = 1;
        public static int styleable_Y3 = 10;
        public static int styleable_Y4 = 8;
        public static int styleable_Y5 = 17;
        public static int styleable_Y6 = 26;
        public static int styleable_Y7 = 35;
        public static int styleable_Y8 = 24;
        public static int styleable_Y9 = 33;
        public static int styleable_Yb = 51;
        public static int styleable_Yc = 6;
        public static int styleable_Z = 22;
        public static int styleable_Z0 = 15;
        public static int styleable_Z1 = 13;
        public static int styleable_Z2 = 2;
        public static int styleable_Z3 = 11;
        public static int styleable_Z4 = 9;
        public static int styleable_Z5 = 18;
        public static int styleable_Z6 = 27;
        public static int styleable_Z7 = 36;
        public static int styleable_Z8 = 25;
        public static int styleable_Z9 = 34;
        public static int styleable_Za = 0;
        public static int styleable_Zb = 52;
        public static int styleable_Zc = 7;
        public static int styleable_a0 = 23;
        public static int styleable_a1 = 16;
        public static int styleable_a2 = 14;
        public static int styleable_a3 = 3;
        public static int styleable_a4 = 12;
        public static int styleable_a5 = 10;
        public static int styleable_a6 = 19;
        public static int styleable_a7 = 28;
        public static int styleable_a8 = 37;
        public static int styleable_a9 = 26;
        public static int styleable_aa = 35;
        public static int styleable_ab = 1;
        public static int styleable_ad = 8;
        public static int styleable_b = 0;
        public static int styleable_b0 = 24;
        public static int styleable_b1 = 17;
        public static int styleable_b2 = 15;
        public static int styleable_b3 = 4;
        public static int styleable_b4 = 13;
        public static int styleable_b5 = 11;
        public static int styleable_b6 = 20;
        public static int styleable_b7 = 29;
        public static int styleable_b8 = 38;
        public static int styleable_b9 = 27;
        public static int styleable_ba = 36;
        public static int styleable_bb = 2;
        public static int styleable_bc = 0;
        public static int styleable_c = 1;
        public static int styleable_c0 = 25;
        public static int styleable_c1 = 18;
        public static int styleable_c2 = 16;
        public static int styleable_c3 = 5;
        public static int styleable_c4 = 14;
        public static int styleable_c5 = 12;
        public static int styleable_c6 = 21;
        public static int styleable_c7 = 30;
        public static int styleable_c8 = 39;
        public static int styleable_c9 = 28;
        public static int styleable_ca = 37;
        public static int styleable_cb = 3;
        public static int styleable_cc = 1;
        public static int styleable_d = 2;
        public static int styleable_d0 = 26;
        public static int styleable_d1 = 19;
        public static int styleable_d2 = 17;
        public static int styleable_d3 = 6;
        public static int styleable_d4 = 15;
        public static int styleable_d5 = 13;
        public static int styleable_d6 = 22;
        public static int styleable_d7 = 31;
        public static int styleable_d8 = 40;
        public static int styleable_d9 = 29;
        public static int styleable_da = 38;
        public static int styleable_db = 4;
        public static int styleable_dc = 2;
        public static int styleable_e = 3;
        public static int styleable_e0 = 27;
        public static int styleable_e1 = 20;
        public static int styleable_e2 = 18;
        public static int styleable_e3 = 7;
        public static int styleable_e4 = 16;
        public static int styleable_e5 = 14;
        public static int styleable_e6 = 23;
        public static int styleable_e7 = 32;
        public static int styleable_e8 = 41;
        public static int styleable_e9 = 30;
        public static int styleable_ea = 39;
        public static int styleable_eb = 5;
        public static int styleable_ec = 3;
        public static int styleable_f = 4;
        public static int styleable_f0 = 28;
        public static int styleable_f1 = 21;
        public static int styleable_f2 = 19;
        public static int styleable_f3 = 8;
        public static int styleable_f4 = 17;
        public static int styleable_f5 = 15;
        public static int styleable_f6 = 24;
        public static int styleable_f7 = 33;
        public static int styleable_f8 = 42;
        public static int styleable_f9 = 31;
        public static int styleable_fa = 40;
        public static int styleable_fb = 6;
        public static int styleable_fc = 4;
        public static int styleable_g = 5;
        public static int styleable_g0 = 29;
        public static int styleable_g1 = 22;
        public static int styleable_g2 = 20;
        public static int styleable_g3 = 9;
        public static int styleable_g4 = 18;
        public static int styleable_g5 = 16;
        public static int styleable_g6 = 25;
        public static int styleable_g7 = 34;
        public static int styleable_g8 = 43;
        public static int styleable_g9 = 32;
        public static int styleable_ga = 41;
        public static int styleable_gb = 7;
        public static int styleable_gc = 5;
        public static int styleable_h = 6;
        public static int styleable_h0 = 30;
        public static int styleable_h1 = 23;
        public static int styleable_h2 = 21;
        public static int styleable_h3 = 10;
        public static int styleable_h4 = 19;
        public static int styleable_h5 = 17;
        public static int styleable_h6 = 26;
        public static int styleable_h7 = 35;
        public static int styleable_h8 = 44;
        public static int styleable_h9 = 33;
        public static int styleable_hb = 8;
        public static int styleable_hc = 6;
        public static int styleable_i = 7;
        public static int styleable_i0 = 31;
        public static int styleable_i1 = 24;
        public static int styleable_i2 = 22;
        public static int styleable_i3 = 11;
        public static int styleable_i4 = 20;
        public static int styleable_i5 = 18;
        public static int styleable_i6 = 27;
        public static int styleable_i7 = 36;
        public static int styleable_i8 = 45;
        public static int styleable_i9 = 34;
        public static int styleable_ia = 0;
        public static int styleable_ib = 9;
        public static int styleable_ic = 7;
        public static int styleable_j = 8;
        public static int styleable_j0 = 32;
        public static int styleable_j1 = 25;
        public static int styleable_j2 = 23;
        public static int styleable_j3 = 12;
        public static int styleable_j4 = 21;
        public static int styleable_j5 = 19;
        public static int styleable_j6 = 28;
        public static int styleable_j7 = 37;
        public static int styleable_j8 = 46;
        public static int styleable_j9 = 35;
        public static int styleable_ja = 1;
        public static int styleable_jb = 10;
        public static int styleable_jc = 8;
        public static int styleable_k = 9;
        public static int styleable_k0 = 33;
        public static int styleable_k1 = 26;
        public static int styleable_k2 = 24;
        public static int styleable_k3 = 13;
        public static int styleable_k4 = 22;
        public static int styleable_k5 = 20;
        public static int styleable_k6 = 29;
        public static int styleable_k7 = 38;
        public static int styleable_k8 = 47;
        public static int styleable_k9 = 36;
        public static int styleable_ka = 2;
        public static int styleable_kb = 11;
        public static int styleable_kc = 9;
        public static int styleable_l = 10;
        public static int styleable_l0 = 34;
        public static int styleable_l1 = 27;
        public static int styleable_l2 = 25;
        public static int styleable_l3 = 14;
        public static int styleable_l4 = 23;
        public static int styleable_l5 = 21;
        public static int styleable_l6 = 30;
        public static int styleable_l7 = 39;
        public static int styleable_l8 = 48;
        public static int styleable_l9 = 37;
        public static int styleable_la = 3;
        public static int styleable_lb = 12;
        public static int styleable_lc = 10;
        public static int styleable_m = 11;
        public static int styleable_m0 = 35;
        public static int styleable_m1 = 28;
        public static int styleable_m2 = 26;
        public static int styleable_m3 = 15;
        public static int styleable_m4 = 24;
        public static int styleable_m5 = 22;
        public static int styleable_m6 = 31;
        public static int styleable_m7 = 40;
        public static int styleable_m8 = 49;
        public static int styleable_m9 = 38;
        public static int styleable_ma = 4;
        public static int styleable_mb = 13;
        public static int styleable_mc = 11;
        public static int styleable_n = 12;
        public static int styleable_n0 = 36;
        public static int styleable_n1 = 29;
        public static int styleable_n2 = 27;
        public static int styleable_n3 = 16;
        public static int styleable_n4 = 25;
        public static int styleable_n5 = 23;
        public static int styleable_n6 = 32;
        public static int styleable_n7 = 41;
        public static int styleable_n8 = 50;
        public static int styleable_n9 = 39;
        public static int styleable_na = 5;
        public static int styleable_nb = 14;
        public static int styleable_nc = 12;
        public static int styleable_o = 13;
        public static int styleable_o0 = 37;
        public static int styleable_o1 = 30;
        public static int styleable_o2 = 28;
        public static int styleable_o3 = 17;
        public static int styleable_o4 = 26;
        public static int styleable_o5 = 24;
        public static int styleable_o6 = 33;
        public static int styleable_o8 = 51;
        public static int styleable_o9 = 40;
        public static int styleable_oa = 6;
        public static int styleable_ob = 15;
        public static int styleable_oc = 13;
        public static int styleable_p = 14;
        public static int styleable_p0 = 38;
        public static int styleable_p1 = 31;
        public static int styleable_p2 = 29;
        public static int styleable_p3 = 18;
        public static int styleable_p4 = 27;
        public static int styleable_p5 = 25;
        public static int styleable_p6 = 34;
        public static int styleable_p7 = 0;
        public static int styleable_p8 = 52;
        public static int styleable_p9 = 41;
        public static int styleable_pa = 7;
        public static int styleable_pb = 16;
        public static int styleable_pc = 14;
        public static int styleable_q = 15;
        public static int styleable_q0 = 39;
        public static int styleable_q1 = 32;
        public static int styleable_q2 = 30;
        public static int styleable_q3 = 19;
        public static int styleable_q4 = 28;
        public static int styleable_q5 = 26;
        public static int styleable_q6 = 35;
        public static int styleable_q7 = 1;
        public static int styleable_q8 = 53;
        public static int styleable_qa = 8;
        public static int styleable_qb = 17;
        public static int styleable_qc = 15;
        public static int styleable_r = 16;
        public static int styleable_r0 = 40;
        public static int styleable_r1 = 33;
        public static int styleable_r2 = 31;
        public static int styleable_r3 = 20;
        public static int styleable_r4 = 29;
        public static int styleable_r5 = 27;
        public static int styleable_r6 = 36;
        public static int styleable_r7 = 2;
        public static int styleable_r8 = 54;
        public static int styleable_r9 = 0;
        public static int styleable_ra = 9;
        public static int styleable_rb = 18;
        public static int styleable_rc = 16;
        public static int styleable_s = 17;
        public static int styleable_s0 = 41;
        public static int styleable_s1 = 34;
        public static int styleable_s2 = 32;
        public static int styleable_s3 = 21;
        public static int styleable_s4 = 30;
        public static int styleable_s5 = 28;
        public static int styleable_s6 = 37;
        public static int styleable_s7 = 3;
        public static int styleable_s8 = 55;
        public static int styleable_s9 = 1;
        public static int styleable_sa = 10;
        public static int styleable_sb = 19;
        public static int styleable_sc = 17;
        public static int styleable_t = 18;
        public static int styleable_t0 = 42;
        public static int styleable_t1 = 35;
        public static int styleable_t2 = 33;
        public static int styleable_t3 = 22;
        public static int styleable_t4 = 31;
        public static int styleable_t5 = 29;
        public static int styleable_t6 = 38;
        public static int styleable_t7 = 4;
        public static int styleable_t8 = 56;
        public static int styleable_t9 = 2;
        public static int styleable_ta = 11;
        public static int styleable_tb = 20;
        public static int styleable_tc = 18;
        public static int styleable_u = 19;
        public static int styleable_u0 = 43;
        public static int styleable_u1 = 36;
        public static int styleable_u2 = 34;
        public static int styleable_u3 = 23;
        public static int styleable_u4 = 32;
        public static int styleable_u5 = 30;
        public static int styleable_u6 = 39;
        public static int styleable_u7 = 5;
        public static int styleable_u8 = 57;
        public static int styleable_u9 = 3;
        public static int styleable_ua = 12;
        public static int styleable_ub = 21;
        public static int styleable_uc = 19;
        public static int styleable_v = 20;
        public static int styleable_v0 = 44;
        public static int styleable_v1 = 37;
        public static int styleable_v2 = 35;
        public static int styleable_v3 = 24;
        public static int styleable_v4 = 33;
        public static int styleable_v5 = 31;
        public static int styleable_v6 = 40;
        public static int styleable_v7 = 6;
        public static int styleable_v8 = 58;
        public static int styleable_v9 = 4;
        public static int styleable_va = 13;
        public static int styleable_vb = 22;
        public static int styleable_vc = 20;
        public static int styleable_w = 21;
        public static int styleable_w0 = 45;
        public static int styleable_w1 = 38;
        public static int styleable_w2 = 36;
        public static int styleable_w3 = 25;
        public static int styleable_w4 = 34;
        public static int styleable_w5 = 32;
        public static int styleable_w6 = 41;
        public static int styleable_w7 = 7;
        public static int styleable_w8 = 59;
        public static int styleable_w9 = 5;
        public static int styleable_wa = 14;
        public static int styleable_wb = 23;
        public static int styleable_wc = 21;
        public static int styleable_x0 = 46;
        public static int styleable_x1 = 39;
        public static int styleable_x2 = 37;
        public static int styleable_x3 = 26;
        public static int styleable_x4 = 35;
        public static int styleable_x5 = 33;
        public static int styleable_x7 = 8;
        public static int styleable_x8 = 60;
        public static int styleable_x9 = 6;
        public static int styleable_xa = 15;
        public static int styleable_xb = 24;
        public static int styleable_xc = 22;
        public static int styleable_y = 0;
        public static int styleable_y0 = 47;
        public static int styleable_y1 = 40;
        public static int styleable_y2 = 38;
        public static int styleable_y3 = 27;
        public static int styleable_y4 = 36;
        public static int styleable_y5 = 34;
        public static int styleable_y6 = 0;
        public static int styleable_y7 = 9;
        public static int styleable_y8 = 61;
        public static int styleable_y9 = 7;
        public static int styleable_ya = 16;
        public static int styleable_yb = 25;
        public static int styleable_yc = 23;
        public static int styleable_z = 1;
        public static int styleable_z0 = 48;
        public static int styleable_z1 = 41;
        public static int styleable_z2 = 39;
        public static int styleable_z3 = 28;
        public static int styleable_z4 = 37;
        public static int styleable_z5 = 35;
        public static int styleable_z6 = 1;
        public static int styleable_z7 = 10;
        public static int styleable_z9 = 8;
        public static int styleable_za = 17;
        public static int styleable_zb = 26;
        public static int styleable_zc = 24;

        public static int[] styleable_a = new int[]{
            2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691
        };
        public static int[] styleable_x = new int[]{
            2130968743, 2130968746, 2130968955, 2130969119
        };
        public static int[] styleable_C = new int[]{
            2130968744, 2130968745, 2130968928, 2130968929, 2130968930, 2130968931, 2130968951,
            2130969382, 2130969435, 2130969436, 2130969437, 2130969438, 2130969451, 2130969452, 2130969453,
            2130969454, 2130969461, 2130969462, 2130969463, 2130969547, 2130969548, 2130969664, 2130969665,
            2130969666, 2130969667, 2130969668, 2130969678, 2130969682, 2130969683, 2130969684, 2130970126,
            2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134,
            2130970135, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162,
            2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170
        };
        public static int[] styleable_G0 = new int[]{
            2130969506, 2130969681
        };
        public static int[] styleable_J0 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969742, 2130969743,
            2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
            2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_L1 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702,
            2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710,
            2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718,
            2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726,
            2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742,
            2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750,
            2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_W2 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_N3 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969742, 2130969743,
            2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
            2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_P4 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_G5 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_x6 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_o7 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702,
            2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710,
            2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718,
            2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726,
            2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742,
            2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750,
            2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_z8 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_q9 = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_ha = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_Ya = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969742, 2130969743,
            2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
            2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_ac = new int[]{
            2130969691, 2130969697, 2130969698, 2130969699, 2130969706, 2130969707, 2130969708,
            2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757
        };
        public static int[] styleable_Rc = new int[]{
            2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117,
            2130970118, 2130970119
        };
        public static int[] ShapeView = new int[]{
            2130772918, 2130772919, 2130772920, 2130772921
        };
        public static int ShapeView_shape_radius = 0;
        public static int ShapeView_shape_solidColor = 1;
        public static int ShapeView_shape_strokeColor = 2;
        public static int ShapeView_shape_strokeWidth = 3;

        private styleable() {
        }
    }
}
