package pk.calratra.sdk;

public final class R {
    private R() {
        // Do not instantiate.
    }

    public static final class string {
        private string() {
            // Do not instantiate.
        }

        public static final int app_name = 0x7f100033;

        public static final int disable_hotspot = 0x7f10009c;

        public static final int disable_hotspot_dialog = 0x7f10009d;

        public static final int failure = 0x7f1000ba;

        public static final int invalid = 0x7f1000e2;

        public static final int unable_to_connect_lock = 0x7f100245;

        public static final int unable_to_unlock = 0x7f100246;

    }

    public static final class mipmap {
        private mipmap() {
            // Do not instantiate.
        }

        public static final int ic_launcher = 0x7f0e0005;

    }

    public static final class color {
        private color() {
            // Do not instantiate.
        }

        public static final int colorAccent = 0x7f060048;

        public static final int colorPrimary = 0x7f06004c;

        public static final int colorPrimaryDark = 0x7f06004d;

    }

}
