/*
 * Turns each weighted stakeholder's prioritization subdomains into constraints in the container.
 * Each domain id is looked up in a map keyed by the creators' toString names. An unknown id falls
 * back to the constraints already stored under that domain. After each domain the whole model is
 * rechecked, and the returned flag reports whether a Ruhe or exact dollar domain was used.
 */
package gui
import scala.collection.mutable.HashSet
import java.util.HashMap
import reqt._

object CreateConstraints 
{
  var ruhe = new RuheConstraints().toString
  var dollar = new ExactDollarConstraints().toString
  var map : HashMap[String, ConstraintCreator] = new HashMap[String, ConstraintCreator]
  map.put(new ExactDollarConstraints().toString,new ExactDollarConstraints)
  map.put(new OrdinalConstraints().toString		 ,new OrdinalConstraints)
  map.put(ruhe,new RuheConstraints)
  
    /**
   * Generates all standard prioritization constraints 
   *  added to the provided model*/
  def generatePrioritizationConstraints(container: ModelContainer, notUsedMethods : HashMap[String, HashSet[String]]) : Boolean =
  {
    warn("Generating method constraints")
    var isRuhe = false
    //Get all stakeholders
    (container.model / Stakeholder).entities foreach { stakeholder =>
      
      //Get the priority of the stakeholder
     
      if(container.model / stakeholder !! Prio != 0)
      {
        val sub = (container.model / stakeholder !! Submodel) /  Subdomain("Prio") !! Submodel;
        (sub / Subdomain).entities foreach { domain =>
          // A null map skips nothing; otherwise the domain is skipped when it is listed under this
          // stakeholder's id.
          if(notUsedMethods == null || !(notUsedMethods.containsKey(stakeholder.id) && notUsedMethods.get(stakeholder.id).contains(domain.id)))
          {
            if(map.containsKey(domain.id))
              map.get(domain.id).createConstraints(container, stakeholder,sub / domain !! Submodel)
            else
              container.addConstraints(stakeholder,(((container.model / stakeholder !! Submodel) / Subdomain("Prio") !! Submodel) / domain !! Constraints))
            
            // The flag turns true for the Ruhe name or the exact dollar name, and stays false for
            // ordinal or fallback domains.
            if(domain.id != ruhe)
            {
              if(domain.id == dollar)
                isRuhe = true
            }
            else
              isRuhe = true
            // Checking after every domain means the exception names the first domain that broke
            // consistency, and any constraints added so far stay in the container.
            if(!ConstraintValidation.isConsistent(container))
              throw new Exception(domain.id + " caused inconsistency for requirement " + ConstraintValidation.getInconsistent + " and stakeholder " + stakeholder.id + " during prioritization!")   
          }
        }
      }
    }
    isRuhe
  }
  
  
  
}
