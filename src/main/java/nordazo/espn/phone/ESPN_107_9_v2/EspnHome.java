package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import business.Bloque_general;

import businessentities.BLCategoria;
import businessentities.Banner;
import businessentities.Evento;
import businessentities.Programa;
import businessentities.SemanaDia;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Archivo principal de la aplicacion. Es la encargada de la reproduccion del stream, carga todos los banners, imagenes, informacion principal, etc.
 */
public class EspnHome extends Activity {
    // variables que controlan las posiciones de los banners y bottom line.
    private int posBanner;
    private int posBottomLineAlias;
    private int posBottomLineDesc;

    // lista de bloques para almacenar que programa esta en determinado scope
    public static Vector<Bloque_general> vBloque = new Vector<Bloque_general>();

    // variable utilizada para guardar el programa en el que se encuentra posicionado
    private int programaActual;
    private List<SemanaDia> diaSemana;
    // vector para almacenar todos los programas que saldran en este día
    private List<Programa> ProgramasHoy;
    private List<Banner> Banner;
    private List<BLCategoria> BottomLine;

    private int GMT;
    // variable con la que va a trabajar el reproductor. Carga el stream
    public static MediaPlayer mp;
    public static boolean camefromprog = false;
    private int hoy;
    int count = 0;

    // variables de control para cargar los bloques
    int horaInicio;
    int horaInicioHoy;
    int horaInicioAyer;
    int horaInicioManana;

    int horaFin;
    int horaFinHoy;
    int horaFinAyer;
    int horaFinManana;

    // animacion para botones
    RotateAnimation rotate;

    // objetos del layout
    private ImageButton btnBanner;
    private ImageButton btnRadio;
    private ImageButton btnLoading;
    private ImageButton btnStop;
    private ImageButton btnProgramacion;
    private ImageButton btnEvento;
    private ImageButton btnFacebook;
    private TextView txtBLCategoria;
    private TextView txtBLDesc;
    private ImageButton BtnMail;
    private ImageView  transparencia;

    private TextView nombre;
    private TextView comentarista;
    private TextView horario;
    //Calendar para manejar la hora y el dia
    Calendar rightNow;
    private int hs;

    /**
     * Se ejecuta cuando el reproductor ya esta preparado.
     * Reproduce el stream.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, which created this Handler. It receives the message sent
            // after prepare() finishes on the worker thread and swaps the play button for the stop
            // button.
            EspnApplication espnApplication = (EspnApplication)getApplicationContext();
            if (msg.what == 1) {
                // The stream could not be prepared: the player goes back to idle for the next try.
                espnApplication.init.getMep().reset();
                findViewById(R.id.transparenciaLoading).setVisibility(View.INVISIBLE);
                showAlertPopUp("No hay conexi\u00f3n de red en este momento. Por favor reintentar m\u00e1s tarde.", EspnHome.this, new AlertDelegate() {
                    public void onOk() { }
                });
                return;
            }
            espnApplication.init.getMep().start();
            espnApplication.init.getMep().setVolume(100.0f,100.0f);
            btnStop.setVisibility(View.VISIBLE);
            btnStop.setEnabled(true);
            btnRadio.setVisibility(View.INVISIBLE);
            btnRadio.setEnabled(false);
            transparencia = (ImageView) findViewById(R.id.transparenciaLoading);
            transparencia.setImageResource(R.drawable.transparencia_loading);
            transparencia.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Crea el boton del dialogo del alert
     *
     * @param msg      Texto a mostrar
     * @param ctx      Contexto del alert
     * @param callback Funcion que se ejecuta al hacer click en el boton
     * @return the alert dialog
     */
    public AlertDialog showAlertPopUp (String msg, Context ctx, final AlertDelegate callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(msg);
        // The dialog cannot be dismissed with Back; only the OK button closes it, and it calls
        // callback.onOk().
        builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                callback.onOk();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

        return alert;

    }

    /**
     * Crea la actividad, carga el layout y las imagenes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);

            // Must be called before setContentView; Android rejects window features requested
            // afterwards.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.home);

            EspnApplication espnApplication = (EspnApplication)getApplicationContext();
            //MUSIC
            if(espnApplication.init.getMep().isPlaying()) {
                // cargarActivity hides btnStop. Posting with a delay of 0 runs after onCreate
                // returns, so the stop button is shown again for a stream that is already playing.
                Handler handlerBL = new Handler();
                handlerBL.postDelayed(new Runnable() {
                    public void run() {
                        btnStop = (ImageButton) findViewById(R.id.ImageButton_stop);
                        btnStop.setImageResource(R.drawable.espn_radio_stop);
                        btnStop.setVisibility(View.VISIBLE);
                    }
                },0);
                btnRadio = (ImageButton)findViewById(R.id.ImageButton_Play);
                btnRadio.setImageResource(R.drawable.espn_radio_play);
                btnRadio.setVisibility(View.INVISIBLE);
            }


            cargarActivity();

        } catch (Exception e) {
            // Any failure while building the screen shows the no-network dialog. Its OK button
            // closes the activity.
            showDialog(e);
        }
    }

    /**
     * Funcion que carga todos los datos en el layout. Se encarga de los banners, bottomline y reproduccion del stream. Actualiza la informacion del programa actual, y mantiene todas las variables en movimiento. Posicionando el programa actual, carga las grillas y otros datos fundamentales para la aplicacion.
     */
    private void cargarActivity() {


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        EspnApplication espnApplication = (EspnApplication)getApplicationContext();

        if (mp != null) mp.release();
        mp = new MediaPlayer();


        // GMT de Argentina. AR
        TimeZone tz = TimeZone.getDefault();
        // The device's offset from UTC in effect now, in whole hours, daylight saving included only
        // while it applies. Integer division truncates toward zero, so an offset of -3.5 hours
        // (-12600000 ms) gives -3.
        int offsetHours = tz.getOffset(System.currentTimeMillis()) / 3600000;
        // Converts schedule hours, which are kept at GMT-3, to device-local hours. A device at
        // GMT-3 gets 0 and hours stay as they are; a device at GMT+1 gets 4, so a 22:00 start
        // becomes 26, which later wraps to 2 on the next day.
        GMT = offsetHours + 3;
        //fin GMT

        Banner = espnApplication.init.getBanners();
        posBanner = 0;

        btnBanner = (ImageButton) findViewById(R.id.ImageButton_Banner);
        btnBanner.setAdjustViewBounds(true);

        Handler handler = new Handler();
        // Shows the first banner at once, then rotates every 8 seconds until the activity is
        // destroyed. The bottom line below does the same every 5 seconds.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isDestroyed()) return;
                changeBanner();
                handler.postDelayed(this, 8000);
            }
        },0);

        //BOTTOM LINE
        BottomLine = espnApplication.init.getBottomLine();
        posBottomLineAlias = 0;
        posBottomLineDesc = 0;

        txtBLCategoria = (TextView) findViewById(R.id.TextView_BL_Nombre);
        txtBLDesc = (TextView) findViewById(R.id.TextView_BL_Desc);

        Handler handlerBL = new Handler();
        handlerBL.postDelayed(new Runnable() {
            public void run() {
                if (isDestroyed()) return;
                changeBottomLine();
                handlerBL.postDelayed(this, 5000);
            }
        },0);

        btnRadio = (ImageButton) findViewById(R.id.ImageButton_Play);
        btnRadio.setImageResource(R.drawable.espn_radio_play);

        btnLoading = (ImageButton) findViewById(R.id.ImageButton_2);
        btnStop = (ImageButton) findViewById(R.id.ImageButton_stop);
        btnStop.setImageResource(R.drawable.espn_radio_stop);

        btnLoading.setImageResource(R.drawable.espn_radio_cargando);
        btnLoading.setVisibility(View.INVISIBLE);
        btnStop.setVisibility(View.INVISIBLE);
        btnStop.setAdjustViewBounds(true);
        btnRadio.setAdjustViewBounds(true);
        btnRadio.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                transparencia = (ImageView) findViewById(R.id.transparenciaLoading);
                transparencia.setImageResource(R.drawable.transparencia_loading);
                transparencia.setVisibility(View.VISIBLE);
                PlayAudio();
            }
        });

        btnStop.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                PlayAudio();
            }
        });

        btnProgramacion = (ImageButton) findViewById(R.id.ImageButton_Programacion);
        btnProgramacion.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                //Pantalla de Programacion
                intent.setClass(getBaseContext(), EspnProgramacion.class);
                startActivity(intent);
            }
        });

        List<Evento> Eventos = espnApplication.init.getEventos();
        if (Eventos != null) {
            if (Eventos.size() > 0) {
                // Only the first event decides. The button is wired and shown only when that event
                // is enabled.
                Evento ev = Eventos.get(0);
                if (ev.isEnabled()) {
                    btnEvento = (ImageButton) findViewById(R.id.ImageButton_Evento);
                    btnEvento.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getBaseContext(), EventoActivity.class);
                            startActivity(intent);
                        }
                    });
                    btnEvento.setVisibility(View.VISIBLE);
                }
            }
        }

        btnFacebook = (ImageButton) findViewById(R.id.ImageButton_Facebook);
        btnFacebook.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getBaseContext(), Example.class);
                startActivity(intent);
            }
        });



        BtnMail = (ImageButton) findViewById(R.id.ImageButton_Mail);
        BtnMail.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //Envio de email
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The recipient is taken from the current program at click time, not when the
                // screen was built.
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ProgramasHoy.get(programaActual).getEmail()});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.setType("plain/text");
                startActivity(Intent.createChooser(sendIntent, "Title:"));
            }
        });

        nombre = (TextView) findViewById(R.id.TextView_Programa);
        comentarista = (TextView) findViewById(R.id.TextView_Locutores);
        horario = (TextView) findViewById(R.id.TextView_Horario);

        //Obtengo la fecha y hora actual. GMT -3
        rightNow = Calendar.getInstance(TimeZone.getTimeZone("GMT-03:00"));
        hs = rightNow.get(Calendar.HOUR_OF_DAY);
        // Se obtiene el dia actual.
        hoy = rightNow.get(Calendar.DAY_OF_WEEK) - 1;
        // Se cargan todos los programas del dia (el domingo es el ultimo de la semana).
        diaSemana = espnApplication.init.getProgramas();
        // hoy is DAY_OF_WEEK - 1, so Sunday is 0 and Saturday is 6. The list is ordered
        // Monday-first: Sunday maps to index 6 and Monday (hoy 1) to index 0.
        ProgramasHoy = diaSemana.get(hoy == 0 ? 6 : hoy - 1).getProgramas();
        // Se atrasan los programas.
        reajustarHorariosProg();
        // Se dibuja el bloque del programa que este ACTUAL en hs
        for (int i = 0; i < ProgramasHoy.size(); i++) {
            String inicio = ProgramasHoy.get(i).getInicio();
            String Fin = ProgramasHoy.get(i).getFin();
            String[] a = inicio.split(":");
            String[] b = Fin.split(":");
            int horaInicio = Integer.parseInt(a[0]);
            int horaFin = Integer.parseInt(b[0]);
            if (horaFin == 0) {
                horaFin = 24;
            }
            // Both hs and the stored hours are GMT-3, and minutes are ignored. When several
            // programs match, the last one wins. When none matches, programaActual keeps its
            // previous value, 0 on the first run.
            if (horaInicio <= hs && horaFin > hs) {
                programaActual = i;
            }
        }
        // Converts the current program's hours to device-local time for display only. Starts wrap
        // into 0-23, while an end of 24 is shown as 24.
        String[] a = ProgramasHoy.get(programaActual).getInicio().split(":");
        String[] b = ProgramasHoy.get(programaActual).getFin().split(":");
        int horaInicio = Integer.parseInt(a[0]);
        horaInicio += GMT;
        if (horaInicio > 23) {
            horaInicio = horaInicio - 24;
        }
        if (horaInicio < 0) {
            horaInicio = horaInicio + 24;
        }
        int horaFin = Integer.parseInt(b[0]);
        horaFin += GMT;
        if (horaFin > 24) {
            horaFin = horaFin - 24;
        }
        if (horaFin < 0) {
            horaFin = horaFin + 24;
        }
        nombre.setText(ProgramasHoy.get(programaActual).getNombre());
        comentarista.setText(ProgramasHoy.get(programaActual).getConduccion());
        horario.setText("de " + horaInicio + ":00 a " + horaFin + ":00");

    }


    /**
     * Controla el botton de reproduccion. Si esta activo, se apaga, y viceversa.
     */
    private void PlayAudio() {

        EspnApplication espnApplication = (EspnApplication)getApplicationContext();
        if(espnApplication.init.getMep().isPlaying()) {
            espnApplication.init.getMep().stop();
            btnStop.setVisibility(View.INVISIBLE);
            btnStop.setEnabled(false);
            btnRadio.setVisibility(View.VISIBLE);
            btnRadio.setEnabled(true);

        } else {
            //MUSIC
            try {
                // The data source is set again on every start, before the background prepare.
                espnApplication.init.getMep().setDataSource("http://stream.example:8083/");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //FIN MUSIC
            new Thread(new Runnable() {

                public void run() {

                    try {
                        //MUSIC
                        EspnApplication espnApplication = (EspnApplication)getApplicationContext();
                        // prepare() blocks while the stream connects, so it runs off the main
                        // thread. If it throws, message 1 tells the main thread that it failed.
                        espnApplication.init.getMep().prepare();
                        handler.sendEmptyMessage(0);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                    }

                    //FIN MUSIC
                }
            }).start();
        }
    }

    /**
     * Cambia el texto del bottom line.
     */
    public TimerTask changeBottomLine() {

        if (!BottomLine.isEmpty()) {
            if (posBottomLineAlias >= BottomLine.size()) {
                posBottomLineAlias = 0;
            }
            // Each category must contain at least one BLMensaje; only the first one's messages are
            // shown. One message is shown per tick.
            if (posBottomLineDesc < BottomLine.get(posBottomLineAlias).getMensaje().get(0).getMsg().size()) {
                txtBLCategoria.setText(BottomLine.get(posBottomLineAlias).getAlias());
                txtBLDesc.setText(BottomLine.get(posBottomLineAlias).getMensaje().get(0).getMsg().get(posBottomLineDesc).getMsg());

                posBottomLineDesc = posBottomLineDesc + 1;

            } else {
                // The tick that moves to the next category changes no text, so the last message
                // stays for an extra interval.
                posBottomLineDesc = 0;
                posBottomLineAlias = posBottomLineAlias + 1;
            }
        }
        return null;
    }

    /**
     * Cambia la imagen del banner.
     */
    public TimerTask changeBanner() {

        // The index is reset before the empty check. An empty banner list leaves the button as it
        // is.
        if (posBanner >= Banner.size()) {
            posBanner = 0;
        }

        if (!Banner.isEmpty()) {
            String imagen = Banner.get(posBanner).getImagen();
            final String link = Banner.get(posBanner).getLink();
            // The image loads off the main thread. If loading fails, a null drawable clears the
            // image and the no-network dialog appears.
            new AsyncTask<String, Void, Drawable>() {
                protected Drawable doInBackground(String... url) {
                    return LoadImageFromWebOperations(url[0]);
                }

                protected void onPostExecute(Drawable drawable) {
                    btnBanner.setImageDrawable(drawable);
                }
            }.execute(imagen);
            btnBanner.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    String url = link;

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }


                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }
            });
            posBanner = posBanner + 1;
        }

        return null;
    }

    /**
     * Carga la imagen
     *
     * @param url URL de la Imagen en internet
     * @return Un drawable del bitmap.
     */
    private Drawable LoadImageFromWebOperations(String url) {

        Drawable d = null;

        // A network read on whatever thread calls this; changeBanner calls it from a background
        // task, so the dialog goes to the main thread.
        try (InputStream is = (InputStream) new URL(url).getContent()) {
            d = Drawable.createFromStream(is, "src name");
        } catch (final Exception e) {
            System.out.println("Exc=" + e);
            runOnUiThread(new Runnable() {
                public void run() {
                    showDialog(e);
                }
            });
        }

        return (d);
    }

    /**
     * Se adaptan los horarios de los programas con el Gmt de AR
     */
    private void reajustarHorariosProg() {
        cargarBloques();


    }

    /**
     * Calcula la hora de los programas ordenandolos en un vector.
     * HoraInicioAyer, HoraInicioHoy, HoraInicioManana.
     * Checkeo todos los programas.
     */
    private void cargarBloques() {
        // j indexes diaSemana from 0 (Monday) to 6 (Sunday). Block days are j + 1, so 1 is Monday
        // and 7 is Sunday. The previous day of Monday wraps to 7 and the next day of Sunday wraps
        // to 1. The blocks of an earlier creation of this activity are dropped first.
        vBloque.clear();
        for (int j = 0; j <= 6; j++) {        //manejo de dias
            // Only the hour of a start or end "H:MM" counts; the minutes are ignored.
            for (int i = 0; i < diaSemana.get(j).getProgramas().size(); i++) { //manejo de programas por dia
                //verifico la hora de inicio del programa ya convertida a AR

                horaInicio = Integer.parseInt(diaSemana.get(j).getProgramas().get(i).getInicio().split(":")[0]);
                // A shifted start above 23 belongs to the next day and one below 0 to the previous
                // day. Exactly one of the three start fields is set; the other two hold -1.
                horaInicio += GMT;

                //HORA INICIO
                if (horaInicio > 23) {
                    horaInicioAyer = -1;
                    horaInicioHoy = -1;
                    horaInicioManana = horaInicio - 24;
                } else if (horaInicio < 0) {
                    horaInicioAyer = horaInicio + 24;
                    horaInicioHoy = -1;
                    horaInicioManana = -1;
                } else {
                    horaInicioAyer = -1;
                    horaInicioHoy = horaInicio;
                    horaInicioManana = -1;
                }

                //verifico la hora de Fin del programa ya convertida a AR
                horaFin = Integer.parseInt(diaSemana.get(j).getProgramas().get(i).getFin().split(":")[0]);
                // An end of 0 means midnight, so it becomes 24 before shifting. This keeps a
                // program ending at midnight from landing on the previous day.
                if (horaFin == 0) {
                    horaFin = 24;
                }
                horaFin += GMT;

                // The end uses 24 as the upper bound and 1 as the lower, where the start uses 23
                // and 0. An end of exactly 24 stays on the same day, and an end of 0 or less goes
                // to yesterday as 24 or less.
                if (horaFin > 24) {
                    horaFinAyer = -1;
                    horaFinHoy = -1;
                    horaFinManana = horaFin - 24;
                } else if (horaFin < 1) {
                    horaFinAyer = horaFin + 24;
                    horaFinHoy = -1;
                    horaFinManana = -1;
                } else {
                    horaFinAyer = -1;
                    horaFinHoy = horaFin;
                    horaFinManana = -1;
                }

                // The program starts on the previous day. If it ends today, it is split: the
                // yesterday part runs to 24 and today's part starts at 0. For example, with GMT
                // -2, a 1-4 program becomes 23-24 on the previous day plus 0-2 today.
                if (horaInicioAyer != -1) {
                    if (horaFinAyer == -1) {
                        horaFinAyer = 24;
                        horaInicioHoy = 0;
                    }
                    //AGREGAR BLOQUE A AYER
                    if (j == 0) {
                        AgregarBloqueAyer(diaSemana.get(j).getProgramas().get(i), 7);
                    } else {
                        AgregarBloqueAyer(diaSemana.get(j).getProgramas().get(i), j);
                    }
                }
                // Mirror of the previous-day split for programs shifted past midnight. Today's
                // part ends at 24 and tomorrow's part starts at 0.
                if (horaFinManana != -1) {
                    if (horaInicioManana == -1) {
                        horaInicioManana = 0;
                        horaFinHoy = 24;
                    }
                    //AGREGAR BLOQUE A MANANA
                    if (j == 6) {
                        AgregarBloqueManana(diaSemana.get(j).getProgramas().get(i), 1);
                    } else {
                        AgregarBloqueManana(diaSemana.get(j).getProgramas().get(i), j + 2);
                    }
                }
                // Adds today's part only when both its start and end fell on this day, or were
                // filled in by a split above.
                if (horaInicioHoy != -1 && horaFinHoy != -1) {
                    //AGREGO BLOQUE A HOY
                    AgregarBloque(diaSemana.get(j).getProgramas().get(i), j + 1);
                }
            }
        }
    }

    /**
     * Agrega un bloque con horaInicioHoy y HoraFinHoy
     *
     * @param Prog      Programa
     * @param diaInicio Dia del bloque. Si el bloque existente termina el dia anterior, se aumenta su duracion en 1 dia.
     */
    private void AgregarBloque(Programa Prog, int diaInicio) {
        boolean Existe = false;
        for (int i = 0; i < vBloque.size(); i++) {
            if (Objects.equals(vBloque.get(i).programa.getNombre(), Prog.getNombre()) && vBloque.get(i).programa.getInicio().equals(Prog.getInicio()) && vBloque.get(i).programa.getFin().equals(Prog.getFin())) {
                // Matching uses the program's name, start and end strings only. A program airing
                // on consecutive days becomes one block whose diaFin grows by one per day. Sunday
                // (7) followed by Monday (1) never merges, because 7 + 1 is not 1.
                if (vBloque.get(i).diaFin + 1 == diaInicio) {
                    vBloque.get(i).diaFin = vBloque.get(i).diaFin + 1;
                    Existe = true;
                    break;
                }
            }
        }
        if (!Existe) {
            vBloque.add(crearBloque(Prog, diaInicio));
        }

    }

    /**
     * Agrega un nuevo bloque con horaInicioAyer y HoraFinAyer
     *
     * @param Prog      programa
     * @param diaInicio dia del bloque. Si el bloque existente termina el dia anterior, se aumenta su diaFin en 1 dia
     */
    private void AgregarBloqueAyer(Programa Prog, int diaInicio) {
        boolean Existe = false;
        for (int i = 0; i < vBloque.size(); i++) {
            if (Objects.equals(vBloque.get(i).programa.getNombre(), Prog.getNombre()) && vBloque.get(i).programa.getInicio().equals(Prog.getInicio()) && vBloque.get(i).programa.getFin().equals(Prog.getFin())) {

                if (vBloque.get(i).diaFin + 1 == diaInicio) {
                    vBloque.get(i).diaFin = vBloque.get(i).diaFin + 1;
                    Existe = true;
                    break;
                }
            }
        }
        if (!Existe) {
            vBloque.add(crearBloqueAyer(Prog, diaInicio));
        }
    }

    /**
     * Agrega un bloque con horaInicioManana y HoraFinManana
     *
     * @param Prog      programa
     * @param diaInicio dia del bloque. Si el bloque existente termina el dia anterior, aumenta su diaFin en 1
     */
    private void AgregarBloqueManana(Programa Prog, int diaInicio) {
        boolean Existe = false;
        for (int i = 0; i < vBloque.size(); i++) {
            if (Objects.equals(vBloque.get(i).programa.getNombre(), Prog.getNombre()) && vBloque.get(i).programa.getInicio().equals(Prog.getInicio()) && vBloque.get(i).programa.getFin().equals(Prog.getFin())) {
                if (vBloque.get(i).diaFin + 1 == diaInicio) {
                    vBloque.get(i).diaFin = vBloque.get(i).diaFin + 1;
                    Existe = true;
                    break;
                }
            }
        }
        if (!Existe) {
            vBloque.add(crearBloqueManana(Prog, diaInicio));
        }
    }

    /**
     * Crea un nuevo bloque. Declara el dia y pide los parametros.
     *
     * @param Prog     programa
     * @param dia the dia
     * @return the bloque_general
     */
    private Bloque_general crearBloque(Programa Prog, int dia) {
        // The hours come from the instance fields set by cargarBloques, not from Prog. These
        // fields must be filled for the current program before this is called.
        return new Bloque_general(dia - 1, dia, horaInicioHoy, horaFinHoy, Prog, "", "");
    }

    /**
     * Crea un bloque con un dia menos.
     * Se utiliza cuando hay transicion de 0am. Lo deriva en dos bloques.
     *
     * @param Prog     the prog
     * @param dia the dia
     * @return the bloque_general
     */
    private Bloque_general crearBloqueAyer(Programa Prog, int dia) {
        return new Bloque_general(dia - 1, dia, horaInicioAyer, horaFinAyer, Prog, "", "");
    }

    /**
     * Crea un bloque con un dia mas.
     *
     * @param Prog     the prog
     * @param dia the dia
     * @return the bloque_general
     */
    private Bloque_general crearBloqueManana(Programa Prog, int dia) {
        return new Bloque_general(dia - 1, dia, horaInicioManana, horaFinManana, Prog, "", "");
    }

    /**
     * Muestra un aviso indicando que no hay conexion a internet.
     *
     * @param e Tipo de excepcion
     */
    private void showDialog(Exception e) {
        new AlertDialog.Builder(EspnHome.this)
                .setMessage("No hay conexi\u00f3n de red en este momento. Por favor reintentar m\u00e1s tarde: ")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Every exception routed here shows the same no-network text. OK ends the
                        // activity with RESULT_OK.
                        EspnHome.this.setResult(RESULT_OK);
                        EspnHome.this.finish();
                    }
                }).show();
    }

    /**
     * Pregunta antes de cerrar la pantalla si desea cerrar la aplicacion
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u00bfDesea salir de la aplicaci\u00f3n?");
        // NO only closes the dialog, and SI finishes this activity.
        builder.setCancelable(false).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) { }
        });
        builder.setCancelable(false).setPositiveButton("SI", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
