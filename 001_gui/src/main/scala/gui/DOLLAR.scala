/*
 * A marker whose toString, "DOLLAR", names a Subdomain holding priorities.
 */
package gui

case object DOLLAR
