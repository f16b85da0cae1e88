package gui

import java._

/**
 * Singleton copy of a plain 14-point Calibri font for menus.
 */
object MENUFONT extends awt.Font(new awt.Font("Calibri", awt.Font.PLAIN, 14))
