package com.garrozo.jtnp.mi;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0e002d;

        private string() {
        }
    }

    public static final class style {
        public static int SplashTheme = 0x7f0f00c1;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 0x7f110000;
        public static int gdt_file_path = 0x7f110001;
        public static int mimo_file_paths = 0x7f110002;
        public static int network_security_config = 0x7f110003;

        private xml() {
        }
    }
}
