/*
 * Shows the startup screen full-screen and loads the app's data before moving on. onCreate records
 * the current time and weekday, then starts threadCargaInicial. Its background step builds an
 * EspnEntity through web-service calls and stores it in the EspnApplication. Back on the UI
 * thread, onPostExecute opens EspnHome and finishes this activity when the application holds an
 * entity, and otherwise shows a dialog whose OK ends the process. The two MediaPlayer instances
 * belong to each activity instance and are released in onDestroy.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import business.Banner;
import business.BottomLine;
import business.Evento;

import java.util.Calendar;
import java.util.Vector;

public class ESPN_107_9 extends Activity {

	private boolean recargar = false;
	private boolean camefrominit = true;

	private Vector<Banner> vBanners = new Vector<Banner>();
	private Vector<Evento> vEventos = new Vector<Evento>();
	private Vector<BottomLine> vBottomLine = new Vector<BottomLine>();
	public Vector<Banner> getvBanners() {
		return vBanners;
	}

	public void setvBanners(Vector<Banner> vBanners) {
		this.vBanners = vBanners;
	}

	public Vector<Evento> getvEventos() {
		return vEventos;
	}

	public void setvEventos(Vector<Evento> vEventos) {
		this.vEventos = vEventos;
	}

	public Vector<BottomLine> getvBottomLine() {
		return vBottomLine;
	}

	public void setvBottomLine(Vector<BottomLine> vBottomLine) {
		this.vBottomLine = vBottomLine;
	}

	public MediaPlayer getMep() {
		return mep;
	}

	public void setMep(MediaPlayer mep) {
		this.mep = mep;
	}

	public MediaPlayer getMep2() {
		return mep2;
	}

	public void setMep2(MediaPlayer mep2) {
		this.mep2 = mep2;
	}

	/**
	 * Created with each activity instance and unusable after onDestroy releases them.
	 */
	private MediaPlayer mep2 = new MediaPlayer();
	private MediaPlayer mep = new MediaPlayer();

	public boolean isRecargar() {
		return recargar;
	}

	public void setRecargar(boolean recargar) {
		this.recargar = recargar;
	}

	public boolean isCamefrominit() {
		return camefrominit;
	}

	public void setCamefrominit(boolean camefrominit) {
		this.camefrominit = camefrominit;
	}

	Calendar rightNow;

	public Calendar getRightNow() {
		return rightNow;
	}

	public void setRightNow(Calendar rightNow) {
		this.rightNow = rightNow;
	}

	private int hoy;

	public int getHoy() {
		return hoy;
	}

	public void setHoy(int hoy) {
		this.hoy = hoy;
	}

	/**
	 * Sets the same flag values as the field initializers.
	 */
	public ESPN_107_9() {
		recargar = false;
		camefrominit = true;
	}

	private ImageView initImg;

	public ImageView getInitImg() {
		return initImg;
	}

	public void setInitImg(ImageView initImg) {
		this.initImg = initImg;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set app as fullscreen
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must follow requestWindowFeature, which Android rejects once content has been set.
		setContentView(R.layout.main);

		// now
		rightNow = Calendar.getInstance();
		// 0: domingo 1: lunes ..... 6: sabado
		hoy = rightNow.getTime().getDay();

		// Runs doInBackground off the UI thread; the string argument is ignored.
		new threadCargaInicial().execute("");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also runs after onPostExecute calls finish, so the players are released on the move to
		// EspnHome too.
		mep.release();
		mep2.release();
	}

	private void showDialog() {
		// Being cancelable, the dialog closes on the back key without running the OK handler,
		// leaving the startup screen shown.
		new AlertDialog.Builder(this)
				.setMessage(
						"No se puede establecer una conexión de red. Por favor reintente luego.")
				.setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
						dialog.cancel();
						// quit the app
						System.exit(0);
					}
				}).show();
	}

	private class threadCargaInicial extends AsyncTask<String, Void, String> {

		/**
		 * A failure keeps init at its earlier value: null on first launch, when onPostExecute
		 * shows the no-network dialog instead of the home screen.
		 */
		protected String doInBackground(String... params) {

			// The EspnEntity constructor declares Throwable, so it must be caught; an Exception is
			// dropped without logging, anything else prints its stack trace.
			try {

				// get application info
				EspnApplication espnApplication = (EspnApplication) getApplicationContext();
				// preload espn data
				espnApplication.init = new EspnEntity();
				

			} catch (Exception e) {
				e.getMessage();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// Always null; onPostExecute reads the application's init instead of this result.
			return null;

		}

		protected void onPostExecute(String result) {
			// Runs on the UI thread after doInBackground, so it may show dialogs and start
			// activities.
			if (((EspnApplication) getApplicationContext()).init == null) {
				showDialog();
				return;
			}
			// move on to the next activity
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), EspnHome.class);
			startActivity(intent);
			finish();
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work, setting the same layout onCreate
			// already set.
			setContentView(R.layout.main);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

	}
}
