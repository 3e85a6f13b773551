/*
 * A subtype of ApplicationException that carries no message and no fields.
 */
package core;

class AminoacidNotFoundException extends ApplicationException {

	public AminoacidNotFoundException() {
	}

}
