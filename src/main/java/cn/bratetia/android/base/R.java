package cn.bratetia.android.base;

public final class R {
    private R () {}

    public final static class attr {

        public static int dialogAttrOne = 0x7f030002;
        public static int dialogAttrTwo = 0x7f0301ad;
        public static int dialogAttrThree = 0x7f0301ae;

        public static int pageAttrOne = 0x7f030458;
        public static int pageAttrTwo = 0x7f030459;
        public static int pageAttrThree = 0x7f03045a;

        private attr() {}
    }

    public final static class drawable {

        public static int drawableOne = 0x7f080090;

        public static int drawableTwo = 0x7f080105;

        public static int drawableThree = 0x7f0804b8;
        public static int drawableFour = 0x7f0804b9;
        public static int drawableFive = 0x7f0804ba;

        private drawable() {}
    }

    public final static class id {

        public static int idOne = 0x7f0a0079;

        public static int idTwo = 0x7f0a00cf;
        public static int idThree = 0x7f0a022b;

        public static int idFour = 0x7f0a0353;
        public static int idFive = 0x7f0a0531;
        public static int idSix = 0x7f0a0605;

        private id() {}
    }

    public final static class layout {

        public static int dialogFragment = 0x7f0d004f;
        public static int swipebackLayout = 0x7f0d0284;

        private layout() {}
    }

    public final static class style {
        public static int baseStyle = 0x7f1301b4;
        private style() {}
    }

    public final static class styleable {

        public static int[] attrIds = new int[] {
                R.attr.dialogAttrTwo, R.attr.dialogAttrThree, R.attr.pageAttrOne,
                R.attr.pageAttrTwo, R.attr.pageAttrThree
        };

        public static int dialogStyleable = 0
                , dialogStyleableTwo = 1
                , dialogStyleableThree = 2
                , titleLoadingStateStyleable = 3
                , titleEmptyStateStyleable = 4;

        private styleable() {}
    }
}
