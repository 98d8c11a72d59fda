package app.todo;

import norrizo.app.Models.Todo.ToDoListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps the full generic list type available for Gson to read.
 */
public class TodoListTypeToken extends TypeToken<ArrayList<ToDoListModel>> {
    public TodoListTypeToken(TodoListFragment todoListFragment) {
    }
}
