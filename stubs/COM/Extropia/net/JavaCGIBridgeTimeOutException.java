// Stand-in for the JavaCGIBridge library's time-out exception, which no package registry serves.
package COM.Extropia.net;

public class JavaCGIBridgeTimeOutException extends Exception {

	public JavaCGIBridgeTimeOutException(String message) {
		super(message);
	}
}
