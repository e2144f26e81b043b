package walt.disney.quiz;

import android.app.Application;

/****************************************************************************
< Title   : "Common Values Across Entire Aplication For Services "
< Comment :  This class holds the values shared across the application

< Project : Disney Walt
****************************************************************************/
public class Beans extends Application{

	/**
	 * Passing Values Common Variables Across Entire Aplication
	 */
	//Question Number Getter and setter methods
	private int q_number=0;
	/**
	 * Android creates one instance per process, and every activity shares it through
	 * getApplicationContext. Values start at 0, are not saved, and are lost when the process ends.
	 * The setters take any int without checks.
	 */
	public int getQ_number() {
		return q_number;
	}
	public void setQ_number(int q_number) {
		this.q_number = q_number;
	}
	//Score Value Getter and setter methods
	private int score_value=0;
	public int getScore_value() {
		return score_value;
	}
	public void setScore_value(int score_value) {
		this.score_value = score_value;
	}
	
	
    //Count Wrong Answer  Getter and setter methods
	private int countWrongAnswer=0;
	public int getCountWrongAnswer() {
		return countWrongAnswer;
	}
	public void setCountWrongAnswer(int countWrongAnswer) {
		this.countWrongAnswer = countWrongAnswer;
	}
	
	//Count Correct Answer  Getter and setter methods
	private int countCorrectAnswer=0;
	
	public int getCountCorrectAnswer() {
		return countCorrectAnswer;
	}
	public void setCountCorrectAnswer(int countCorrectAnswer) {
		this.countCorrectAnswer = countCorrectAnswer;
	}
}
