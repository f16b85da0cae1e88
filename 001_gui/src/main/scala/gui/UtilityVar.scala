package gui

import reqt._

/**
 * Class that can be used to create unique variables
 */
object UtilityVar
{
  var nbr = 0;
  /**
   * The counter is pre-incremented, so the first name ends in #1.
   */
  def getNbr: Int = {nbr+=1; nbr}
  def getName(value : Int) : String = s"Utility function#$value" 
  def apply() = new Var[String](getName(getNbr))
}
