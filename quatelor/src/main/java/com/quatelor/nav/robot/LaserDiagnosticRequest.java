package com.quatelor.nav.robot;

import com.quatelor.nav.command.Request;

/**
 * Diagnostic request to get laser information out of the laser. The contained data will depend on the attached laser
 * type.
 *
 * 
 */
public class LaserDiagnosticRequest implements Request<LaserDiagnosticContainer> {

}
