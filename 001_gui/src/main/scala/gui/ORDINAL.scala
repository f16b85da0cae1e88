/*
 * A marker whose toString, "ORDINAL", names a Subdomain holding priorities.
 */
package gui

case object ORDINAL
