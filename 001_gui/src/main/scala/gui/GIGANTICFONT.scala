/*
 * Shared singleton bold Calibri font at 36 points, the largest size here.
 */
package gui

import java.awt.Font

object GIGANTICFONT extends Font(new Font("Calibri", Font.BOLD, 36))
