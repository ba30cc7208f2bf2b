package in.daltanor.www.sonytvremote;

/**
 * The remote that RemoteAdFragment16 opens. Its own layout and IR codes are not in this program,
 * so it is remfrag13 under this name.
 */
public class remfrag16 extends remfrag13 {
}
