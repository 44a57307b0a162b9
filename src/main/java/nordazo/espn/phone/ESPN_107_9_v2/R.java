package nordazo.espn.phone.ESPN_107_9_v2;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int sombrita = 2130968576;
    }

    public static final class drawable {
        public static final int black = 2130837562;
        public static final int caja = 2130837504;
        public static final int caja_play = 2130837505;
        public static final int close = 2130837506;
        public static final int cuadradito = 2130837507;
        public static final int degrade = 2130837508;
        public static final int degrade_chico = 2130837509;
        public static final int degrade_chicod = 2130837510;
        public static final int degrade_chicoe = 2130837511;
        public static final int degrade_chicof = 2130837512;
        public static final int degrade_chicog = 2130837513;
        public static final int espn_prog_tabla_degrade = 2130837514;
        public static final int espn_radio_bottomline = 2130837515;
        public static final int espn_radio_btn_radio = 2130837516;
        public static final int espn_radio_cargando = 2130837517;
        public static final int espn_radio_evento = 2130837518;
        public static final int espn_radio_evento_off = 2130837519;
        public static final int espn_radio_evento_on = 2130837520;
        public static final int espn_radio_facebook = 2130837521;
        public static final int espn_radio_fondo = 2130837522;
        public static final int espn_radio_home_caja = 2130837523;
        public static final int espn_radio_home_caja_evento = 2130837524;
        public static final int espn_radio_home_evento_fondo = 2130837525;
        public static final int espn_radio_home_evento_infoevento = 2130837526;
        public static final int espn_radio_home_evento_infoevento_hdpi = 2130837527;
        public static final int espn_radio_home_evento_on = 2130837528;
        public static final int espn_radio_home_evento_radio = 2130837529;
        public static final int espn_radio_home_evento_radio_hdpi = 2130837530;
        public static final int espn_radio_home_fondo = 2130837531;
        public static final int espn_radio_loading = 2130837532;
        public static final int espn_radio_logo = 2130837533;
        public static final int espn_radio_mail = 2130837534;
        public static final int espn_radio_play = 2130837535;
        public static final int espn_radio_programacion = 2130837536;
        public static final int espn_radio_programacion_cuadrogrilla = 2130837537;
        public static final int espn_radio_programacion_fondo = 2130837538;
        public static final int espn_radio_programacion_grande_off = 2130837539;
        public static final int espn_radio_programacion_grande_on = 2130837540;
        public static final int espn_radio_programacion_grilla = 2130837541;
        public static final int espn_radio_programacion_lista = 2130837542;
        public static final int espn_radio_programacion_lista_ = 2130837543;
        public static final int espn_radio_programacion_off = 2130837544;
        public static final int espn_radio_programacion_on = 2130837545;
        public static final int espn_radio_programacion_radio = 2130837546;
        public static final int espn_radio_stop = 2130837547;
        public static final int facebook_icon = 2130837548;
        public static final int gradients = 2130837549;
        public static final int icon = 2130837550;
        public static final int img_btns_progra = 2130837551;
        public static final int img_btns_progra_grande = 2130837552;
        public static final int img_btns_rojo = 2130837553;
        public static final int login = 2130837554;
        public static final int login_button = 2130837555;
        public static final int login_down = 2130837556;
        public static final int logout = 2130837557;
        public static final int logout_button = 2130837558;
        public static final int logout_down = 2130837559;
        public static final int transparencia_loading = 2130837560;
        public static final int white = 2130837561;
    }

    public static final class id {
        public static final int AbsoluteLayout01 = 2131099648;
        public static final int FrameLayout_CajaPlay = 2131099652;
        public static final int FrameLayout_Logo = 2131099649;
        public static final int ImageButton_2 = 2131099654;
        public static final int ImageButton_Banner = 2131099667;
        public static final int ImageButton_Evento = 2131099676;
        public static final int ImageButton_Eventos = 2131099679;
        public static final int ImageButton_Facebook = 2131099672;
        public static final int ImageButton_Mail = 2131099673;
        public static final int ImageButton_Play = 2131099653;
        public static final int ImageButton_Programacion = 2131099674;
        public static final int ImageButton_Programacion1 = 2131099677;
        public static final int ImageButton_Radio = 2131099664;
        public static final int ImageButton_stop = 2131099655;
        public static final int LinearLayout_BL = 2131099668;
        public static final int LinearLayout_BTM = 2131099666;
        public static final int LinearLayout_Btn_Prog = 2131099663;
        public static final int LinearLayout_Caja = 2131099650;
        public static final int LinearLayout_CajaPlay = 2131099651;
        public static final int LinearLayout_Loading = 2131099681;
        public static final int LinearLayout_Programa = 2131099658;
        public static final int LinearLayout_Scroll = 2131099691;
        public static final int LinearLayout_Share = 2131099661;
        public static final int LinearLayout_dias = 2131099689;
        public static final int LinearLayout_horas = 2131099692;
        public static final int ProgressBar_Loading = 2131099682;
        public static final int ScrollView01 = 2131099656;
        public static final int SurfaceView01 = 2131099693;
        public static final int TextView_BL_Desc = 2131099670;
        public static final int TextView_BL_Nombre = 2131099669;
        public static final int TextView_Horario = 2131099660;
        public static final int TextView_Locutores = 2131099659;
        public static final int TextView_Programa = 2131099657;
        public static final int TextView_btn_evento = 2131099680;
        public static final int TextView_btn_programacion = 2131099678;
        public static final int TextView_btn_programacion_grande = 2131099675;
        public static final int TextView_btn_radio = 2131099665;
        public static final int TextView_fecha = 2131099662;
        public static final int TextView_lun = 2131099690;
        public static final int deletePostButton = 2131099688;
        public static final int login = 2131099683;
        public static final int postButton = 2131099687;
        public static final int requestButton = 2131099686;
        public static final int transparenciaLoading = 2131099671;
        public static final int txt = 2131099684;
        public static final int uploadButton = 2131099685;
    }

    public static final class layout {
        public static final int evento = 2130903040;
        public static final int evento_qvga = 2130903041;
        public static final int home = 2130903042;
        public static final int home_qvga = 2130903043;
        public static final int main = 2130903044;
        public static final int main_facebook = 2130903045;
        public static final int programacion = 2130903046;
        public static final int programacion_qvga = 2130903047;
        public static final int prueba = 2130903048;
        public static final int prueba_ = 2130903049;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int delete = 2131034117;
        public static final int hello = 2131034114;
        public static final int post = 2131034116;
        public static final int request = 2131034113;
        public static final int upload = 2131034115;
    }
}
