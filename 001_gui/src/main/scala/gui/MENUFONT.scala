package gui

import java._

/**
 * Singleton copy of a plain (style 0) 14-point Calibri font for menus.
 */
object MENUFONT extends awt.Font(new awt.Font("Calibri", 0, 14))
