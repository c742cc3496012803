/*
 * Holds the torch state shared by flashing threads across rings.
 */
package net.norvetra.call.doumms.arabic.backko;

public class Infos {
	
	public  static Boolean isLightOn = false;
	
	

}
