package com.android.databinding.library;

public final class R {
   private R() {}

   public static final class attr {
      public static final int font = 2130903309;
      public static final int fontProviderAuthority = 2130903311;
      public static final int fontProviderCerts = 2130903312;
      public static final int fontProviderFetchStrategy = 2130903313;
      public static final int fontProviderFetchTimeout = 2130903314;
      public static final int fontProviderPackage = 2130903315;
      public static final int fontProviderQuery = 2130903316;
      public static final int fontStyle = 2130903317;
      public static final int fontWeight = 2130903319;

      private attr() {
      }
   }

   public static final class bool {
      public static final int abc_action_bar_embed_tabs = 2130968576;

      private bool() {
      }
   }

   public static final class color {
      public static final int notification_action_color_filter = 2131034216;
      public static final int notification_icon_bg_color = 2131034217;
      public static final int ripple_material_light = 2131034284;
      public static final int secondary_text_default_material_light = 2131034287;

      private color() {
      }
   }

   public static final class dimen {
      public static final int compat_button_inset_horizontal_material = 2131101700;
      public static final int compat_button_inset_vertical_material = 2131101701;
      public static final int compat_button_padding_horizontal_material = 2131101702;
      public static final int compat_button_padding_vertical_material = 2131101703;
      public static final int compat_control_corner_material = 2131101704;
      public static final int notification_action_icon_size = 2131101775;
      public static final int notification_action_text_size = 2131101776;
      public static final int notification_big_circle_margin = 2131101777;
      public static final int notification_content_margin_start = 2131101778;
      public static final int notification_large_icon_height = 2131101779;
      public static final int notification_large_icon_width = 2131101780;
      public static final int notification_main_column_padding_top = 2131101781;
      public static final int notification_media_narrow_margin = 2131101782;
      public static final int notification_right_icon_size = 2131101783;
      public static final int notification_right_side_padding_top = 2131101784;
      public static final int notification_small_icon_background_padding = 2131101785;
      public static final int notification_small_icon_size_as_large = 2131101786;
      public static final int notification_subtext_size = 2131101787;
      public static final int notification_top_pad = 2131101788;
      public static final int notification_top_pad_large_text = 2131101789;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int notification_action_background = 2131165323;
      public static final int notification_bg = 2131165324;
      public static final int notification_bg_low = 2131165325;
      public static final int notification_bg_low_normal = 2131165326;
      public static final int notification_bg_low_pressed = 2131165327;
      public static final int notification_bg_normal = 2131165328;
      public static final int notification_bg_normal_pressed = 2131165329;
      public static final int notification_icon_background = 2131165330;
      public static final int notification_template_icon_bg = 2131165331;
      public static final int notification_template_icon_low_bg = 2131165332;
      public static final int notification_tile_bg = 2131165333;
      public static final int notify_panel_notification_icon_bg = 2131165334;

      private drawable() {
      }
   }

   public static final class id {
      public static final int action_container = 2131230748;
      public static final int action_divider = 2131230750;
      public static final int action_image = 2131230751;
      public static final int action_text = 2131230757;
      public static final int actions = 2131230758;
      public static final int async = 2131230772;
      public static final int blocking = 2131230783;
      public static final int chronometer = 2131230810;
      public static final int dataBinding;
      public static final int forever = 2131230944;
      public static final int icon = 2131230973;
      public static final int icon_group = 2131230975;
      public static final int info = 2131230981;
      public static final int italic = 2131230983;
      public static final int line1 = 2131231020;
      public static final int line3 = 2131231021;
      public static final int normal = 2131231053;
      public static final int notification_background = 2131231054;
      public static final int notification_main_column = 2131231055;
      public static final int notification_main_column_container = 2131231056;
      public static final int right_icon = 2131231094;
      public static final int right_side = 2131231095;
      public static final int text = 2131231162;
      public static final int text2 = 2131231163;
      public static final int time = 2131231170;
      public static final int title = 2131231172;

      private id() {
      }

      static {
         dataBinding = 2131230856;
      }
   }

   public static final class integer {
      public static final int status_bar_notification_info_maxnum = 2131296274;

      private integer() {
      }
   }

   public static final class layout {
      public static final int notification_action = 2131361875;
      public static final int notification_action_tombstone = 2131361876;
      public static final int notification_template_custom_big = 2131361883;
      public static final int notification_template_icon_group = 2131361884;
      public static final int notification_template_part_chronometer = 2131361888;
      public static final int notification_template_part_time = 2131361889;

      private layout() {
      }
   }

   public static final class string {
      public static final int status_bar_notification_info_overflow = 2131493084;

      private string() {
      }
   }

   public static final class style {
      public static final int TextAppearance_Compat_Notification = 2131558748;
      public static final int TextAppearance_Compat_Notification_Info = 2131558749;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131558751;
      public static final int TextAppearance_Compat_Notification_Time = 2131558754;
      public static final int TextAppearance_Compat_Notification_Title = 2131558756;
      public static final int Widget_Compat_NotificationActionContainer = 2131558878;
      public static final int Widget_Compat_NotificationActionText = 2131558879;

      private style() {
      }
   }

   public static final class styleable {
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontVariationSettings = 4;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_android_ttcIndex = 3;
      public static final int FontFamilyFont_font = 5;
      public static final int FontFamilyFont_fontStyle = 6;
      public static final int FontFamilyFont_fontVariationSettings = 7;
      public static final int FontFamilyFont_fontWeight = 8;
      public static final int FontFamilyFont_ttcIndex = 9;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int[] FontFamily = new int[]{2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316};
      public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903309, 2130903317, 2130903318, 2130903319, 2130904011};

      private styleable() {
      }
   }
}
