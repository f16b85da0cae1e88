package gui

import java.text.SimpleDateFormat
import java.util.Date
import reqt._
import scala.collection.mutable.ArrayBuffer
import scala.collection.mutable.HashSet
import scala.collection.mutable.ListBuffer
import java.util.HashMap

object PrioritizationGeneration {
  
  /**
   * The variable's name is built from the parent id, the key and the child id, so the same triple
   * always gives the same name.
   */
  class TmpVar(key: String, parent: Entity, child: Entity) extends Var[String](s"${parent.id} $key ${child.id}")
  
  /* Indicate in which state of the system
   * 1 = Init prioritization
   * 2 = Genereate stakeholder constraints
   * 3 = Finding solutions
   * 4 = Generate requirements constraints
   * 5 = Add prioritization to GUI
   * 6 = Generate model for prioritization
   * 7 = Find prioritization
   * 8 = Add PRioritization to GUI
   * 0 = finished
   */
  @volatile var STATUS : Int = 0
  
  /**
   * Set a new status. Once finished (0) the status can only be changed
   * by 1 that sets it to the start value.
   * @param value The new status value
   */
  def setStatus(value : Int) = {
    // Once STATUS is 0, only a call with 1 takes effect, so every phase update has to come after
    // setStatus(1).
    if(STATUS != 0 || value == 1)
      STATUS = value
  }
  /**
   * This becomes the solver's default interval at the start of every prioritization run.
   */
  var prioInterval : Interval = new Interval(0,20000)
  
  /**
   * Clears the requirement priorities, then requires each requirement's Prio to equal the sum of
   * its stakeholders' weighted priorities.
   */
  def getPrioritization(container: ModelContainer, notUsedMethods: HashMap[String, HashSet[String]]): Unit = {
    
    (container.model / Prio).entitiesOfKind(Requirement).foreach { entity => container.removePathAttr(entity ! Prio) }
    
    setStatus(2)
    //Generate the prioritization for each stakeholders 
    val isRuhe = CreateConstraints.generatePrioritizationConstraints(container, notUsedMethods)
    
    // No work happens between phase 3 and phase 4.
    setStatus(3)
    setStatus(4)
    val constrBuffer = ListBuffer[Constr[Int]]()
    
    (container.model / Requirement).entities foreach 
    { requirement =>
      val buffer = new ArrayBuffer[Var[Int]]
      
      //Add variable and constraint for the requirement  
      container.addConstraint(requirement , ((requirement ! Prio) :: new Interval(jacop.Settings.defaultInterval.min, jacop.Settings.defaultInterval.max)))
        (container.model / Stakeholder).entities foreach { stakeholder =>
          //If the stakeholder has a non-zero priority
          if(container.model / stakeholder !! Prio != 0)
          {
            //Get existing reference to requirement in the stakeholder model or create it
            val sub = (container.model / stakeholder !! Submodel) / requirement;
            // If the stakeholder's submodel has no entry for this requirement, one is added and
            // read back, so the head call below has an element.
            val shEntities: Set[Entity] = if (sub.entities.size < 1) {
              container.addSubmodelEntity(stakeholder,requirement);
              ((container.model / stakeholder !! Submodel) / requirement).entities
            }else sub.entities
            val shEnt = shEntities.head
            
            //Create a new variable representing the requirements value
            val imp = new Var[Int](s"${stakeholder.id} impOf ${shEnt.id}")
            
            val prio = stakeholder ! shEnt ! Prio;
            //Multiply the stakeholder priority with the requirement value for the instance representing the stakeholders priority
            //for the requirement
            constrBuffer += XmulYeqZ(prio, stakeholder ! Prio, imp)
            //If the instance of the requirement is DROPPED
            if(((container.model / stakeholder !! Submodel) / requirement) !! Status == DROPPED)
              // A dropped requirement is pinned to priority 0 for this stakeholder.
              constrBuffer += (prio :: new Interval(0,0))
            else
            {
              
              var max = jacop.Settings.defaultInterval.max;
              // Without the Ruhe or exact dollar methods, priorities are ranks, so the upper bound
              // is the requirement count. For example, 5 requirements give 1..5.
              if(!isRuhe)
                max = (container.model / Requirement).entities.size
              // A lower bound of 0 is raised to 1, so a requirement that is not dropped always has
              // a positive priority.
              if(jacop.Settings.defaultInterval.min != 0)
                constrBuffer += (prio :: new Interval(jacop.Settings.defaultInterval.min,max))
              else
                constrBuffer += (prio :: new Interval(1,max))
            }
            buffer += imp
          }
        }
        warn(s"Finished prioritization constraints of ${requirement.id}.")
        // With no stakeholder of nonzero Prio, the buffer is empty and the sum has no terms.
        constrBuffer += (SumEq(buffer.toSeq, requirement ! Prio))
    }
    
    // All the weighting and sum constraints are stored together under the PRIORITIZATIONS
    // subdomain.
    container.addConstraints(new Subdomain(PRIORITIZATIONS.toString),constrBuffer.toVector)
    
    setStatus(5)
  }
  
  
  def prioritization(container: ModelContainer, notUsedMethods: HashMap[String, HashSet[String]], timeLimit: Int, solutionLimit: Int) =
  {
    // This must come first, because status changes are ignored once STATUS is 0.
    setStatus(1)
    // This is a global setting. It also sets the bounds used by getPrioritization and by
    // ConstraintValidation.
    jacop.Settings.defaultInterval = prioInterval
    val sessionId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
    
    val tmpContainer = new ModelContainer(container.model)
    // The previous prioritization submodel and constraints are removed from the caller's
    // container.
    container.removePathAttr(new Subdomain(PRIORITIZATIONS.toString) ! Submodel)
    container.removePathAttr(new Subdomain(PRIORITIZATIONS.toString) ! Constraints)
    // The temporary container starts with no PRIORITIZATIONS constraints, so getPrioritization
    // supplies them all.
    tmpContainer.hasConstraints(new Subdomain(PRIORITIZATIONS.toString),Vector())
    tmpContainer.setPrioritization(Model())
    
    //Generate the prioritization constraints
    getPrioritization(tmpContainer,notUsedMethods)
    
    setStatus(6)
    
    //Solve the constraints
    val (model: Model, result: Result[Int]) = tmpContainer.model.impose(tmpContainer.model.constraints).solve(FindAll, Option(timeLimit.toLong), Option(solutionLimit))
      
    setStatus(7)
    
    //If satisfiable go through all solutions and add the prioritizations
    result.solutionsOption foreach { solutions =>
      (0 until result.solutionCount) foreach { v =>
          val map = solutions.solutionMap(v)
          
          var newModel = Model()
          // Only variables that refer to model attributes are kept. Helper variables such as the
          // impOf ones are dropped.
          val modelVariables = map.collect{
            case (Var(ref @ Ref(path, attrKind)), i) =>
            (ref, i)
          }
          modelVariables foreach {
            case (r,i) => newModel = newModel.updated(r,i)
          }

          // Solutions are numbered from 0, so the first is stored as Solution #0.
          container.setPrioritization(s"Solution #$v", newModel)
          warn(s"Prioritization solution: $v of ${result.solutionCount}")
      }
    }
    
    setStatus(8)
    
    // STATUS goes straight from 8 to 0, and later updates are ignored until the next setStatus(1).
    setStatus(0)
    (model,result)
  }
}
