package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Application;

/**
 * Application class to provide globally shared information such as the
 * preloaded {@link EspnEntity}
 */
public class EspnApplication extends Application {

	/**
	 * Written by the splash screen's background load; null until that load succeeds.
	 */
	public EspnEntity init;

	public EspnEntity getInit() {
		return init;
	}

	public void setInit(EspnEntity init) {
		this.init = init;
	}

}
