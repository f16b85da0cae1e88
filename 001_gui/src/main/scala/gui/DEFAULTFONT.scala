/*
 * Shared singleton font, plain Calibri at 14 points, copied from a freshly built Font.
 */
package gui

import java.awt.Font

object DEFAULTFONT extends Font(new Font("Calibri", Font.PLAIN, 14))
