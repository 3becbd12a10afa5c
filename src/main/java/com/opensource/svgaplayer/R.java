package com.opensource.svgaplayer;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int a = 2130968634;

        public static int b = 2130968645;

        public static int c = 2130968812;

        public static int d = 2130968813;

        public static int e = 2130969063;

        public static int f = 2130969360;

        public static int g = 2130969789;
    }

    public static final class id {

        private id() {
        }

        public static int a = 2131361795;

        public static int b = 2131361802;

        public static int c = 2131361806;
    }

    public static final class string {

        private string() {
        }

        public static int a = 2131886153;
    }

    public static final class styleable {
        public static int b = 0;
        public static int c = 1;
        public static int d = 2;
        public static int e = 3;
        public static int f = 4;
        public static int g = 5;
        public static int h = 6;

        private styleable() {
        }

        public static int[] a = {
                2130968634, 2130968645, 2130968812, 2130968813, 2130969063,
                2130969360, 2130969789
        };
    }
}
