package com.ralteza.ComputerGuyFree;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int info_large_text_size=0x7f070000;
        public static final int info_text_size=0x7f070001;
        public static final int info_view_padding=0x7f070002;
        public static final int lan_padding_horazontal=0x7f070003;
        public static final int lan_padding_vertical=0x7f070004;
        public static final int port_padding_bottom=0x7f070005;
        public static final int port_padding_vertical=0x7f070006;
        public static final int search_bottom_pading=0x7f070007;
        public static final int search_top_pading=0x7f070008;
        public static final int splash_image_padding=0x7f070009;
        public static final int splash_search_padding=0x7f07000a;
        public static final int splash_text_pading=0x7f07000b;
        public static final int splash_text_size=0x7f07000c;
        public static final int tutorial_image_padding=0x7f07000d;
    }
    public static final class drawable {
        public static final int basic=0x7f020000;
        public static final int button_color=0x7f020001;
        public static final int computer=0x7f020002;
        public static final int drawer_shadow=0x7f020003;
        public static final int first_t=0x7f020004;
        public static final int gradient=0x7f020005;
        public static final int gradient_line=0x7f020006;
        public static final int horizontal_divider=0x7f020007;
        public static final int ic_action_phone=0x7f020008;
        public static final int ic_action_search=0x7f020009;
        public static final int ic_action_settings=0x7f02000a;
        public static final int ic_action_share=0x7f02000b;
        public static final int ic_drawer=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int listitem_background=0x7f02000e;
        public static final int options_t=0x7f02000f;
        public static final int phone=0x7f020010;
        public static final int printer=0x7f020011;
        public static final int printer2=0x7f020012;
        public static final int recent_t=0x7f020013;
        public static final int search1=0x7f020014;
        public static final int search2=0x7f020015;
        public static final int search_t=0x7f020016;
        public static final int second_t=0x7f020017;
        public static final int selector_button=0x7f020018;
        public static final int splashscreen=0x7f020019;
        public static final int start_t=0x7f02001a;
        public static final int tablet=0x7f02001b;
        public static final int test=0x7f02001c;
        public static final int welcom_t=0x7f02001d;
        public static final int welcome_t=0x7f02001e;
        public static final int windowsvist=0x7f02001f;
    }

    public static final class id {
        public static final int about=0x7f0b003b;
        public static final int basic=0x7f0b0011;
        public static final int body=0x7f0b0026;
        public static final int box=0x7f0b0032;
        public static final int box2=0x7f0b0033;
        public static final int box3=0x7f0b0035;
        public static final int button=0x7f0b0019;
        public static final int computer=0x7f0b0009;
        public static final int content_frame=0x7f0b0003;
        public static final int counter=0x7f0b0037;
        public static final int description=0x7f0b002a;
        public static final int device=0x7f0b0029;
        public static final int drawer_layout=0x7f0b0002;
        public static final int expandable=0x7f0b0027;
        public static final int feedback=0x7f0b003a;
        public static final int flip=0x7f0b0031;
        public static final int fragment_container=0x7f0b001f;
        public static final int frameBasic=0x7f0b0010;
        public static final int frameComputer=0x7f0b0007;
        public static final int frameLayout=0x7f0b001d;
        public static final int framePhone=0x7f0b0004;
        public static final int framePrinter=0x7f0b0013;
        public static final int frameSearch=0x7f0b000d;
        public static final int frameTablet=0x7f0b000a;
        public static final int imageView=0x7f0b0024;
        public static final int imageView2=0x7f0b002c;
        public static final int imageView3=0x7f0b002d;
        public static final int imageView4=0x7f0b002e;
        public static final int imageView5=0x7f0b0030;
        public static final int imageView6=0x7f0b002f;
        public static final int info=0x7f0b001a;
        public static final int infoView=0x7f0b001e;
        public static final int infoView2=0x7f0b0034;
        public static final int infoView3=0x7f0b0036;
        public static final int info_fragment=0x7f0b0021;
        public static final int info_linear=0x7f0b0001;
        public static final int left_drawer=0x7f0b0016;
        public static final int liniear=0x7f0b001c;
        public static final int list_fragment=0x7f0b0020;
        public static final int phone=0x7f0b0006;
        public static final int printer=0x7f0b0014;
        public static final int problem=0x7f0b0028;
        public static final int recent_list=0x7f0b0018;
        public static final int scrollView1=0x7f0b0025;
        public static final int scrollView2=0x7f0b0000;
        public static final int search=0x7f0b000f;
        public static final int searchButton=0x7f0b0023;
        public static final int searchText=0x7f0b0022;
        public static final int share=0x7f0b003c;
        public static final int submit=0x7f0b002b;
        public static final int submitQ=0x7f0b0038;
        public static final int submitS=0x7f0b0039;
        public static final int tablet=0x7f0b000c;
        public static final int textView=0x7f0b0008;
        public static final int textView2=0x7f0b0005;
        public static final int textView3=0x7f0b000b;
        public static final int textView4=0x7f0b0015;
        public static final int textView5=0x7f0b000e;
        public static final int textView6=0x7f0b0012;
        public static final int textView7=0x7f0b0017;
        public static final int title=0x7f0b001b;
    }

    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_recently_viewed=0x7f030001;
        public static final int drawer_list_item=0x7f030002;
        public static final int home_screen=0x7f030003;
        public static final int info_box=0x7f030004;
        public static final int info_linear=0x7f030005;
        public static final int info_view=0x7f030006;
        public static final int item_view=0x7f030007;
        public static final int layout_clear=0x7f030008;
        public static final int search_screen=0x7f030009;
        public static final int splash_screen=0x7f03000a;
        public static final int submit_pas=0x7f03000b;
        public static final int test=0x7f03000c;
        public static final int tutorial_screen=0x7f03000d;
    }

    public static final class menu {
        public static final int main_actions=0x7f0a0000;
    }

    public static final class raw {
        public static final int about=0x7f050000;
        public static final int android_phone_info=0x7f050001;
        public static final int android_tablet_info=0x7f050002;
        public static final int apple_computer_info=0x7f050003;
        public static final int basic_computer_info=0x7f050004;
        public static final int default_file=0x7f050005;
        public static final int ipad_info=0x7f050006;
        public static final int iphone_info=0x7f050007;
        public static final int printer_info=0x7f050008;
        public static final int windows7_info=0x7f050009;
        public static final int windows8_info=0x7f05000a;
        public static final int windows_phone_info=0x7f05000b;
    }

    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int drawer_close=0x7f080001;
        public static final int drawer_open=0x7f080002;
        public static final int endInfo=0x7f080003;
        public static final int hello_world=0x7f080004;
        public static final int ht=0x7f080005;
        public static final int htKey=0x7f080006;
        public static final int image_padding=0x7f080007;
        public static final int info=0x7f080008;
        public static final int pas=0x7f080009;
        public static final int pasKey=0x7f08000a;
        public static final int ra=0x7f08000b;
        public static final int raKey=0x7f08000c;
        public static final int rp=0x7f08000d;
        public static final int rpKey=0x7f08000e;
        public static final int tips=0x7f08000f;
        public static final int tipsKey=0x7f080010;
        public static final int title=0x7f080011;
        public static final int title_activity_recently_viewed=0x7f080012;
        public static final int title_activity_tutorial=0x7f080013;
        public static final int title_item_detail=0x7f080014;
        public static final int title_item_list=0x7f080015;
        public static final int title_solution_detail=0x7f080016;
    }

    public static final class style {
        public static final int AppTheme=0x7f090000;
    }

    public static final class array {
        public static final int allDevices=0x7f060000;
        public static final int android=0x7f060001;
        public static final int androidTablet=0x7f060002;
        public static final int apple=0x7f060003;
        public static final int computer=0x7f060004;
        public static final int ipad=0x7f060005;
        public static final int iphone=0x7f060006;
        public static final int items=0x7f060007;
        public static final int phone=0x7f060008;
        public static final int printer=0x7f060009;
        public static final int tablet=0x7f06000a;
        public static final int windows7=0x7f06000b;
        public static final int windows8=0x7f06000c;
        public static final int windowsPhone=0x7f06000d;
    }

    public static final class anim {
        public static final int view_left_in=0x7f040000;
        public static final int view_left_out=0x7f040001;
        public static final int view_right_in=0x7f040002;
        public static final int view_right_out=0x7f040003;
    }
}
