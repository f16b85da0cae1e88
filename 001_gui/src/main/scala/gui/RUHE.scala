/*
 * A marker whose toString, "RUHE", names a Subdomain holding priorities.
 */
package gui

case object RUHE
