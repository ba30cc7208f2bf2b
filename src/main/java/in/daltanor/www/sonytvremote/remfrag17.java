package in.daltanor.www.sonytvremote;

/**
 * The remote that RemoteAdFragment17 opens. Its own layout and IR codes are not in this program,
 * so it is remfrag13 under this name.
 */
public class remfrag17 extends remfrag13 {
}
