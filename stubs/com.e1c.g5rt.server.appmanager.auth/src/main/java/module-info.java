/*
 * Stand-in for the g5rt application manager's sign-in, which is not rebuilt here: the JAAS
 * domain is a setting, and a login module checks names and passwords against a users file.
 */
module com.e1c.g5rt.server.appmanager.auth {
	exports com.e1c.g5rt.server.appmanager.auth;
}
