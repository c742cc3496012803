/*
 * Static torch-state flag, toggled by the blinking loop and reset to false when it ends.
 */
package net.norvetra.call.doumms.arabic;

public class Infos 
{
	public static Boolean isLightOn=false;

}
