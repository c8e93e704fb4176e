/*
 * Gives ConnectionControl a session-side name and adds no members of its own.
 */
package app.session;

import connection.ConnectionControl;

public interface SessionHandle extends ConnectionControl {}
