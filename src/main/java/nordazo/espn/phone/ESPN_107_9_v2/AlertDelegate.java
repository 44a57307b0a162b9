package nordazo.espn.phone.ESPN_107_9_v2;

/**
 * Interface for a class to implement and get messages when user presses OK in
 * an Alert
 */
public interface AlertDelegate {

	/**
	 * Called when user presses the OK button
	 */
	public void onOk();

}
