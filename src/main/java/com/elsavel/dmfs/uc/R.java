package com.elsavel.dmfs.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int close=0x7f050006;
        public static final int forget=0x7f050004;
        public static final int game_gl_surfaceview=0x7f050001;
        public static final int mainLayout=0x7f050002;
        public static final int report=0x7f050005;
        public static final int textField=0x7f050000;
        public static final int txtView=0x7f050003;
    }
    public static final class layout {
        public static final int game_demo=0x7f030000;
        public static final int jnicrashhandler=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int author_email=0x7f040007;
        public static final int clear_state=0x7f04000e;
        public static final int close=0x7f04000d;
        public static final int crash_preamble=0x7f040009;
        public static final int crash_subject=0x7f040008;
        public static final int crashed=0x7f04000b;
        public static final int crashtitle=0x7f04000a;
        public static final int email_subject=0x7f040006;
        public static final int exit_cancel=0x7f040003;
        public static final int exit_message=0x7f040001;
        public static final int exit_sure=0x7f040002;
        public static final int get_log_failed=0x7f040011;
        public static final int getting_log=0x7f04000f;
        public static final int not_open=0x7f040005;
        public static final int report=0x7f04000c;
        public static final int starting_email=0x7f040010;
        public static final int wechat=0x7f040004;
    }
}
