package app.ui.todo;

import norrizo.app.Models.Todo.ToDoListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ToDoListTypeToken extends TypeToken<ArrayList<ToDoListModel>> {
    public ToDoListTypeToken(UnfinishedToDoFragment toDoListFragment) {

    }
}
