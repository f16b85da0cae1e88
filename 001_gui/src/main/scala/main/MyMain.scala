/*
 * Entry point for the program: ignores its command-line arguments and calls
 * laboratoryMain.start().
 */
package main

import gui.laboratoryMain

object MyMain {

  def main(args: Array[String]): Unit = {

    laboratoryMain.start()
  }

}
